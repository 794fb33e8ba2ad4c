/*
 * Dagger module that builds one shared Retrofit instance on first use and creates ApiService,
 * AIService and AskService from it. Response bodies go to a local JSONObject converter first and
 * to Gson otherwise. The providers carry no scope, so each injection calls retrofit.create again
 * over the same Retrofit.
 */
package com.ixranix.simplecalculator.calculator.di

import com.ixranix.simplecalculator.calculator.data.service.AIService
import com.ixranix.simplecalculator.calculator.data.service.ApiService
import com.ixranix.simplecalculator.calculator.data.service.AskService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

@Module
object ServiceModules {

    /**
     * The one setting for where the services are: the local server of stubs/server.
     */
    const val BASE_URL = "http://localhost:18089/"

    private val retrofit: Retrofit by lazy {
        // Factories are tried in the order added. GsonConverterFactory accepts every type, so the
        // JSONObject factory must come first to be reached.
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(JSONObjectConverterFactory)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    fun provideApiService(): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    fun provideAIService(): AIService = retrofit.create(AIService::class.java)

    @Provides
    fun provideAskService(): AskService = retrofit.create(AskService::class.java)

    /**
     * Reads a JSONObject answer from the body text; other types go on to Gson.
     */
    private object JSONObjectConverterFactory : Converter.Factory() {
        // Returning null declines the type so Retrofit asks the next factory. The converter reads
        // the whole body as a string, and JSONObject throws JSONException when that text is not a
        // JSON object.
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == JSONObject::class.java) Converter<ResponseBody, JSONObject> { JSONObject(it.string()) } else null
    }
}
