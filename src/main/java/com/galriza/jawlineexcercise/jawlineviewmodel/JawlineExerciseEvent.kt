/*
 * Sealed event type for the exercise view model; its single case carries an error message text.
 */
package com.galriza.jawlineexcercise.jawlineviewmodel

sealed class JawlineExerciseEvent {
    data class ShowErrorMessage(val message: String) : JawlineExerciseEvent()
}
