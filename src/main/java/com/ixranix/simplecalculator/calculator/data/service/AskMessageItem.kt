package com.ixranix.simplecalculator.calculator.data.service

/**
 * One row of the ask conversation: the user's question (isUserMessage) or an answer. An answer
 * shows the copy button when isShowCopy is set, and the rating when its id is not 0; rating holds
 * the stars the user gave it (null until rated).
 */
data class AskMessageItem(
    val id: Int? = 0,
    val message: String? = "",
    val imagePath: String? = "",
    val isUserMessage: Boolean = false,
    val isShowCopy: Boolean = true,
    val rating: Int? = null
)
