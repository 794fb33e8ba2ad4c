/*
 * Builds OkHttp request parts: createFilePart wraps a file as a named multipart form part that
 * carries the file's name, and createRequestBody wraps a string as a JSON-typed body.
 */
@file:JvmName("MainRemoteDataSourceImplKt")

package com.ixranix.simplecalculator.calculator.data.datasource.impl

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun createFilePart(name: String, file: File): MultipartBody.Part {
    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(name, file.name, requestFile)
}

fun createRequestBody(content: String): RequestBody {
    // The string is not checked as JSON, so any content, even an empty string, is sent with the
    // JSON media type.
    return content.toRequestBody("application/json".toMediaTypeOrNull())
}
