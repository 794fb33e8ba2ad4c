/*
 * Tracks one scan's status with its file, response and message, which start null or NONE.
 */
package com.ixranix.simplecalculator.calculator.data.models

import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import java.io.File

data class ScanEntity(
    var status: ResponseStatus = ResponseStatus.NONE,
    var file: File? = null,
    var response: BaseImageResponse<Long>? = null,
    var message: String? = null
)
