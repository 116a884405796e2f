/*
 * Preference key names plus mutable values that live only in memory and reset when the process
 * restarts.
 */
package com.galriza.jawlineexcercise.utils

object Constants {
    const val isFirstTime = "isFirstTime39"

    //Language Constant
    const val KEY_LANG_CODE = "langCode39"
    const val KEY_LANG_INDEX = "langCodeIndex39"

    var selectedLanguage = 0
    var previousSelectedLanguage = 0

    const val SELECTED_MUSIC_INDEX = "music_index"
    var purchasedPlan: Boolean = false

}
