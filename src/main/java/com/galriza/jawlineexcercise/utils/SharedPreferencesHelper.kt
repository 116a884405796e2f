/*
 * Stores favorite exercises in their own preferences file. Each key is the exercise id as a
 * string, with the value true; unfavoriting deletes the key instead of storing false.
 */
package com.galriza.jawlineexcercise.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesHelper(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("favorite_exercises", Context.MODE_PRIVATE)

    fun addFavoriteExercise(exerciseId: Int) {
        val editor = prefs.edit()
        editor.putBoolean(exerciseId.toString(), true)
        editor.apply()
    }

    fun removeFavoriteExercise(exerciseId: Int) {
        val editor = prefs.edit()
        editor.remove(exerciseId.toString())
        editor.apply()
    }

    fun isExerciseFavorited(exerciseId: Int): Boolean {
        return prefs.getBoolean(exerciseId.toString(), false)
    }

    /**
     * Only true values are ever written, and removal deletes the key, so every key here is a
     * favorited id.
     */
    fun getAllFavoriteExerciseIds(): Set<String> {
        return prefs.all.keys
    }

    fun removeAll(){
        val editor = prefs.edit()
        editor.clear()
        editor.apply()
    }
}
