/*
 * Typed get and save wrappers over one private preferences file, PREF_NAME. Each save goes through
 * one editor, created with the manager, and applies asynchronously.
 */
package com.galriza.jawlineexcercise.utils

import android.content.Context
import android.content.SharedPreferences

class PrefManager(context: Context) {
    companion object {
        private const val PREF_NAME = "JawPref"
        const val IS_CONSENT = "isConsentTaken"
    }

    private val pref: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = pref.edit()

    fun saveString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String = ""): String {
        return pref.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Same lookup as getString, except that a missing key yields "en".
     */
    fun getLanguageIndex(key: String, defaultValue: String = "en"): String {
        return pref.getString(key, defaultValue) ?: defaultValue
    }

    fun saveFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return pref.getFloat(key, defaultValue)
    }

    fun saveInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return pref.getInt(key, defaultValue)
    }

    fun saveBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     * A missing key reads as true unless a default is passed, so a flag that was never saved
     * counts as set.
     */
    fun getBoolean(key: String, defaultValue: Boolean = true): Boolean {
        return pref.getBoolean(key, defaultValue)
    }

    /**
     * Removes every key in this file, including IS_CONSENT.
     */
    fun clearPreferences() {
        editor.clear().apply()
    }

}
