/*
 * Declares the network calls: a paged discover list, currency data as a raw JSONObject, a quick
 * sum that takes an image path string, and an ask request that also receives an Android Context.
 */
package com.ixranix.simplecalculator.calculator.data.datasource

import android.content.Context

import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import com.ixranix.simplecalculator.calculator.base.BaseResponse
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import com.ixranix.simplecalculator.calculator.data.service.AskMessageRequest
import com.ixranix.simplecalculator.calculator.data.service.AskResponse

import org.json.JSONObject

interface MainRemoteDataSource {
    suspend fun getDiscover(apiKey: String, page: Int): BaseResponse<List<MainEntity>>
    suspend fun getCurrency(access_key: String, format: Int): JSONObject
    suspend fun quickSum(image: String): BaseImageResponse<Long>
    suspend fun sendAskMessage(context: Context, request: AskMessageRequest): AskResponse
}
