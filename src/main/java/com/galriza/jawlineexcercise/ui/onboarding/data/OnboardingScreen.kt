/*
 * Immutable value holding one onboarding page's image Int, title and description.
 */
package com.galriza.jawlineexcercise.ui.onboarding.data

data class OnboardingScreen(
    val image: Int,
    val title: String,
    val description: String
)
