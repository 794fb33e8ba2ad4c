package com.ixranix.simplecalculator.calculator.data.service

import com.ixranix.simplecalculator.calculator.base.BaseImageResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AIService {
    /**
     * The sum of the numbers read in the uploaded image; status 1 when numbers were found.
     */
    @Multipart
    @POST("quick-sum")
    suspend fun quickSum(@Part image: MultipartBody.Part): BaseImageResponse<Long>
}
