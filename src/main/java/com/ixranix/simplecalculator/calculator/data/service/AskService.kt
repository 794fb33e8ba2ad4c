/*
 * Posts a question as a multipart form to "ask": an optional image file, an optional context, the
 * new message and the earlier messages, each as its own part, with the reply parsed into
 * AskResponse.
 */
package com.ixranix.simplecalculator.calculator.data.service

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AskService {
    /**
     * A null image or context sends no part for it.
     */
    @Multipart
    @POST("ask")
    suspend fun sendAskMessage(
        @Part imageFile: MultipartBody.Part?,
        @Part("context") context: RequestBody?,
        @Part("message") message: RequestBody,
        @Part("messages") messages: RequestBody
    ): AskResponse
}
