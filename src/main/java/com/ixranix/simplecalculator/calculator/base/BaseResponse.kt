/*
 * Generic wrapper for paged responses: nullable results plus a page number.
 */
package com.ixranix.simplecalculator.calculator.base

data class BaseResponse<out T>(
    val results: T?,
    val page: Int?
)
