/*
 * Hides the PlayExerciseActivity's white overlay view by setting it to GONE.
 */
package com.galriza.jawlineexcercise.ui.play

import android.view.View

fun resumeVideoBody(activity:PlayExerciseActivity)
{
    activity.binding.llcWhiteScreen.visibility=View.GONE
}
