/*
 * Typed get and set wrappers over one private preferences file, opened by name on each call with
 * the context given.
 */
package com.galriza.jawlineexcercise.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * App settings kept in one preferences file: screens already shown, the chosen locale, music and
 * playback choices and the session counter.
 */
object JawlinePrefs {
    private const val PREF_NAME = "JawlinePrefs"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return prefs(context).getBoolean(key, defaultValue)
    }

    fun setBoolean(context: Context, key: String, value: Boolean) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // afterwards sees the new value; the other setters work the same way.
        prefs(context).edit().putBoolean(key, value).apply()
    }

    fun getString(context: Context, key: String, defaultValue: String): String {
        // The platform getter is nullable, so the elvis keeps the result non-null. Any getter
        // throws ClassCastException if the key was stored with another type.
        return prefs(context).getString(key, defaultValue) ?: defaultValue
    }

    fun setString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getInt(context: Context, key: String, defaultValue: Int): Int {
        return prefs(context).getInt(key, defaultValue)
    }

    fun setInt(context: Context, key: String, value: Int) {
        prefs(context).edit().putInt(key, value).apply()
    }
}
