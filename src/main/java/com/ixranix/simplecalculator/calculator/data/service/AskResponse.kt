package com.ixranix.simplecalculator.calculator.data.service

/**
 * The answer to a question, and the id the server gives an attached image.
 */
data class AskResponse(
    val answer: String?,
    val file_id: String?
)
