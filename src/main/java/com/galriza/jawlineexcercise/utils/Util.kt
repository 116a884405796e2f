/*
 * Keeps app-wide state in a singleton and builds the app's fixed content lists. The download and
 * premium flags, the selected guideline and the update LiveData live only in memory, so they
 * return to their initial values when the process restarts. The chosen language is the exception:
 * loadLocale and setLocale save it through JawlinePrefs. loadLocale picks a language code, and
 * setLocale applies it to the default Locale and the activity's resources. Each list builder
 * returns a new ArrayList on every call, so callers may change their copy.
 */
package com.galriza.jawlineexcercise.utils

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.ui.days.data.Day
import com.galriza.jawlineexcercise.ui.guideline.data.Guideline
import com.galriza.jawlineexcercise.ui.language.data.Language
import java.util.Locale

object Util {

    const val TAG = "JawlineExercise"

    private var isDownloading : Boolean = false
    fun isDownloading(): Boolean {
        return isDownloading
    }
    fun setDownloading(downloading: Boolean) {
        isDownloading = downloading
    }

    /**
     * Stays null until a guideline is set, and passing null clears it again.
     */
    private var selectedGuideline : Guideline? = null
    fun getSelectedGuideline(): Guideline? {
        return selectedGuideline
    }
    fun setSelectedGuideline(guideline: Guideline?) {
        selectedGuideline = guideline
    }

    private var isUserPremium  = false
    fun isUserPremium(): Boolean {
        return isUserPremium
    }
    fun setUserPremium(premium: Boolean) {
        isUserPremium = premium
    }

    /**
     * Starts at false. The getter returns this same instance every time, so every observer and
     * every caller that posts a value share one stream.
     */
    private val updateList : MutableLiveData<Boolean> = MutableLiveData(false)
    fun getUpdateList(): MutableLiveData<Boolean> {
        return updateList
    }

    /**
     * Builds 14 entries with ids 1 to 14. The two-letter code in each entry is the kind of value
     * setLocale accepts.
     */
    fun getLanguages(): ArrayList<Language>{
        val list = ArrayList<Language>()
        list.add(Language(1, "Arabic", "ar", R.drawable.ic_flag_arabic))
        list.add(Language(2, "Bengali", "bn", R.drawable.ic_flag_bengali))
        list.add(Language(3, "Chinese", "zh", R.drawable.ic_flag_chinese))
        list.add(Language(4, "Dutch", "nl", R.drawable.ic_flag_dutch))
        list.add(Language(5, "English", "en", R.drawable.ic_flag_english))
        list.add(Language(6, "Persian", "fa", R.drawable.ic_flag_farsi))
        list.add(Language(7, "German", "de", R.drawable.ic_flag_german))
        list.add(Language(8, "Hindi", "hi", R.drawable.ic_flag_hindi))
        list.add(Language(9, "Indonesian", "in", R.drawable.ic_flag_indonesian))
        list.add(Language(10, "Japanese", "ja", R.drawable.ic_flag_japanese))
        list.add(Language(11, "Korean", "ko", R.drawable.ic_flag_korean))
        list.add(Language(12, "Malay", "ms", R.drawable.ic_flag_malay))
        list.add(Language(13, "Portuguese", "pt", R.drawable.ic_flag_portuguese))
        list.add(Language(14, "Russian", "ru", R.drawable.ic_flag_russian))
        return list
    }

    fun loadLocale(activity: AppCompatActivity) {
        // On first launch pick the device language if supported, otherwise English
        if (JawlinePrefs.getBoolean(activity, "isFirstTime", true)) {
            JawlinePrefs.setBoolean(activity, "isFirstTime", false)
            // Matches only the language part of the device locale. For example, a device set to
            // French in Canada gives "fr" and selects "fr", while an unlisted language such as
            // "sv" falls to the else branch and selects "en". Every branch calls setLocale, which
            // saves the code for later launches.
            when (Locale.getDefault().language) {
                "ar" -> {
                    setLocale(activity, "ar")
                }
                "bn" -> {
                    setLocale(activity, "bn")
                }
                "de" -> {
                    setLocale(activity, "de")
                }
                "es" -> {
                    setLocale(activity, "es")
                }
                "fa" -> {
                    setLocale(activity, "fa")
                }
                "fr" -> {
                    setLocale(activity, "fr")
                }
                "hi" -> {
                    setLocale(activity, "hi")
                }
                "in" -> {
                    setLocale(activity, "in")
                }
                "it" -> {
                    setLocale(activity, "it")
                }
                "ja" -> {
                    setLocale(activity, "ja")
                }
                "ko" -> {
                    setLocale(activity, "ko")
                }
                "ms" -> {
                    setLocale(activity, "ms")
                }
                "nl" -> {
                    setLocale(activity, "nl")
                }
                "pt" -> {
                    setLocale(activity, "pt")
                }
                "ru" -> {
                    setLocale(activity, "ru")
                }
                "tr" -> {
                    setLocale(activity, "tr")
                }
                "zh" -> {
                    setLocale(activity, "zh")
                }
                else -> {
                    setLocale(activity, "en")
                }
            }
        } else {
            // On later launches, applies the saved code and falls back to "en" if none was stored.
            setLocale(
                activity,
                JawlinePrefs.getString(activity, "selectedLocale", "en")
            )
        }
    }

    /**
     * Creates a Locale from the bare language code, with no country part.
     */
    fun setLocale(activity: AppCompatActivity, languageCode: String) {
        val locale = Locale(languageCode)
        // Changes the JVM-wide default Locale for the whole process, not just this activity.
        Locale.setDefault(locale)
        val resources = activity.resources
        val config = resources.configuration
        config.setLocale(locale)
        // Only the given activity's Resources object receives the new configuration, so strings
        // already shown on screen keep their old text until they are read again.
        resources.updateConfiguration(config, resources.displayMetrics)
        // Saving the code last means loadLocale's later-launch branch reapplies this same code.
        JawlinePrefs.setString(activity, "selectedLocale", languageCode)
    }

    /**
     * Builds seven entries with ids 0 to 6. Every string is read from the context when this runs
     * and stored in the object, so a list built before a locale change keeps the old language.
     * Entries 0 to 2 share one short description, and so do entries 3 to 5.
     */
    fun getGuidelines(context: Context) : ArrayList<Guideline>{
        val list = ArrayList<Guideline>()
        list.add(Guideline(0, context.getString(R.string.what_is_galriza), context.getString(R.string.what_is_galriza_desc), context.getString(R.string.galriza_description), R.drawable.img_jawline_workout_plan, R.drawable.bg_guideline_01))
        list.add(Guideline(1, context.getString(R.string.does_galriza_work), context.getString(R.string.what_is_galriza_desc), context.getString(R.string.does_galriza_works_description), R.drawable.img_galriza_work, R.drawable.bg_guideline_02))
        list.add(Guideline(2, context.getString(R.string.how_to_mew), context.getString(R.string.what_is_galriza_desc), context.getString(R.string.how_to_mew_description), R.drawable.img_jawline_guideline, R.drawable.bg_guideline_03))
        list.add(Guideline(3, context.getString(R.string.how_can_facial_exercise_benefit_you), context.getString(R.string.facial_exercise_desc), context.getString(R.string.how_facial_exercise_benefits_description), R.drawable.img_facial_exercise_benefit, R.drawable.bg_guideline_04))
        list.add(Guideline(4, context.getString(R.string.why_dont_you_see_results_from_facial_exercise), context.getString(R.string.facial_exercise_desc), context.getString(R.string.why_dont_you_see_results_from_facial_exercises_description), R.drawable.img_onboarding_02, R.drawable.bg_guideline_05))
        list.add(Guideline(5, context.getString(R.string.tips_for_effective_facial_exercise), context.getString(R.string.facial_exercise_desc), context.getString(R.string.tips_for_effective_facial_exercise_description), R.drawable.img_effective_facial_exercise, R.drawable.bg_guideline_06))
        list.add(Guideline(6, context.getString(R.string.diet_trick_and_tips_for_slimming_the_face), context.getString(R.string.slimming_face_desc), context.getString(R.string.diet_tricks_and_tips_for_slimming_the_face_description), R.drawable.img_slimming_face_tips, R.drawable.bg_guideline_07))
        return list
    }

    fun getDays() : ArrayList<Day>{
        val list = ArrayList<Day>()
        // Builds 28 days. Only this first entry passes true as the third argument; the rest use
        // the constructor's default for it.
        list.add(Day(1, "1", true))
        list.add(Day(2, "2"))
        list.add(Day(3, "3"))
        list.add(Day(4, "4"))
        list.add(Day(5, "5"))
        list.add(Day(6, "6"))
        list.add(Day(7, "7"))
        list.add(Day(8, "8"))
        list.add(Day(9, "9"))
        list.add(Day(10, "10"))
        list.add(Day(11, "11"))
        list.add(Day(12, "12"))
        list.add(Day(13, "13"))
        list.add(Day(14, "14"))
        list.add(Day(15, "15"))
        list.add(Day(16, "16"))
        list.add(Day(17, "17"))
        list.add(Day(18, "18"))
        list.add(Day(19, "19"))
        list.add(Day(20, "20"))
        list.add(Day(21, "21"))
        list.add(Day(22, "22"))
        list.add(Day(23, "23"))
        list.add(Day(24, "24"))
        list.add(Day(25, "25"))
        list.add(Day(26, "26"))
        list.add(Day(27, "27"))
        list.add(Day(28, "28"))

        return list
    }

}
