/*
 * Generic response wrapper with a nullable result, status and request id.
 */
package com.ixranix.simplecalculator.calculator.base

data class BaseImageResponse<out T>(
    val result: T?,
    val status: Int?,
    val request_id: String?,
)
