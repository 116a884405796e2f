/*
 * Holds one parsed response: a list of exercises and a message.
 */
package com.galriza.jawlineexcercise.retrofit.data

data class JawlineResponse(
    val jawline: List<JawlineExercise>,
    val message: String
)
