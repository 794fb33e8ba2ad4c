/*
 * Sends discover and currency requests straight to ApiService, quickSum to AIService, and ask
 * messages to AskService. The last two first turn local file paths into multipart parts and
 * strings into JSON-typed bodies, using the helpers in MainRemoteDataSourceImplKt.
 */
package com.ixranix.simplecalculator.calculator.data.datasource.impl

import android.content.Context

import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import com.ixranix.simplecalculator.calculator.base.BaseResponse
import com.ixranix.simplecalculator.calculator.data.datasource.MainRemoteDataSource
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.service.AIService
import com.ixranix.simplecalculator.calculator.data.service.ApiService
import com.ixranix.simplecalculator.calculator.data.service.AskMessageRequest
import com.ixranix.simplecalculator.calculator.data.service.AskResponse
import com.ixranix.simplecalculator.calculator.data.service.AskService
import com.google.gson.Gson

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

class MainRemoteDataSourceImpl @Inject constructor(
    private val apiService: ApiService,
    private val aiService: AIService,
    private val askService: AskService
) : MainRemoteDataSource {

    override suspend fun getDiscover(apiKey: String, page: Int): BaseResponse<List<MainEntity>> =
        apiService.getDiscover(apiKey, page)

    override suspend fun getCurrency(access_key: String, format: Int): JSONObject =
        apiService.getCurrency(access_key, format)
    /**
     * QuickSum API
     * @param image: String - Path of the image file
     * @return Image response containing the sum
     */
    override suspend fun quickSum(image: String): BaseImageResponse<Long> {
        // File does not check that the path exists; OkHttp reads the file only when it writes the
        // request body, so a bad path fails during the request rather than here.
        val imageFile = File(image)
        val imagePart = createFilePart("image", imageFile)

        return aiService.quickSum(imagePart)
    }

    override suspend fun sendAskMessage(
        context: Context,
        request: AskMessageRequest
    ): AskResponse {
        // A null or empty newImage leaves imagePart null, so the request goes out without an image
        // part.
        val imagePart = request.newImage?.takeIf { it.isNotEmpty() }?.let {
            val file = File(it)
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            MultipartBody.Part.createFormData("image", file.name, requestFile)
        }

        // A null or empty newMessage becomes an empty string, so a message body is always sent.
        val message =
            createRequestBody(request.newMessage?.takeIf { it.isNotEmpty() }?.toString() ?: "")

        // Gson serializes the whole messages list into one JSON string, which is sent as a single
        // body.
        val historyJson = createRequestBody(Gson().toJson(request.messages))
        // The context argument is not forwarded; AskService receives null for context.
        return askService.sendAskMessage(
            imageFile = imagePart,
            context = null,
            message = message,
            messages = historyJson
        )
    }
}
