/*
 * Retrofit builds the implementation: the suspend call sends a GET to "jawline" and returns the
 * parsed body, throwing on a network or HTTP failure.
 */
package com.galriza.jawlineexcercise.retrofit

import com.galriza.jawlineexcercise.retrofit.data.JawlineResponse
import retrofit2.http.GET

/**
 * The exercise catalogue, relative to the base URL that JawlineModule gives Retrofit.
 */
interface JawlineApi {

    @GET("jawline")
    suspend fun getJawlineResponse(): JawlineResponse
}
