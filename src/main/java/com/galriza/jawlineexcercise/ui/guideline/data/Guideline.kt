/*
 * An immutable guideline record whose image and background are resource ids.
 */
package com.galriza.jawlineexcercise.ui.guideline.data

data class Guideline(
    val id: Int,
    val title: String,
    val learnMoreDescription: String,
    val description: String = "",
    val image: Int,
    val background: Int,
)
