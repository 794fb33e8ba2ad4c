package com.ixranix.simplecalculator.calculator.data.service

/**
 * A question to send: the conversation so far, the new text and the path of an attached image.
 */
data class AskMessageRequest(
    val messages: List<ChatHistoryItem>,
    val newMessage: String?,
    val newImage: String?
)
