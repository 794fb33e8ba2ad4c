package com.ixranix.simplecalculator.calculator.data.service

/**
 * One earlier exchange of a conversation, sent with the next question as its context.
 */
data class ChatHistoryItem(
    val question: String = "",
    val answer: String = "",
    val fileId: String? = null
)
