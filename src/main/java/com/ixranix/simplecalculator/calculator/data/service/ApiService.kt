/*
 * Declares two Retrofit GET calls, each taking its key as a query parameter on every request; both
 * suspend, so callers run them from a coroutine.
 */
package com.ixranix.simplecalculator.calculator.data.service

import com.ixranix.simplecalculator.calculator.base.BaseResponse
import com.ixranix.simplecalculator.calculator.data.models.MainEntity
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    /**
     * Fetches one page of tool tiles, wrapped in BaseResponse; page selects which page.
     */
    @GET("discover")
    suspend fun getDiscover(
        @Query("api_key") apiKey: String,
        @Query("page") page: Int
    ): BaseResponse<List<MainEntity>>

    /**
     * The live rates: success and quotes keyed by pair ("USDEUR").
     */
    @GET("live")
    suspend fun getCurrency(
        @Query("access_key") access_key: String,
        @Query("format") format: Int
    ): JSONObject
}
