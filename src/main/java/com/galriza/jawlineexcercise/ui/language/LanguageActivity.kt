/*
 * Shows a searchable list of languages, lets the user pick one, and on Apply saves that locale and
 * opens the next setup screen. onCreate sets up the ad, then initVars builds the lists, setupViews
 * attaches the adapter, and setupListeners wires Apply, search and row clicks. The full languages
 * list and the shown filteredLanguages hold the same Language objects, so a selection flag set
 * through either shows in both. lastSelectedLanguagePosition indexes the full list and is the only
 * value applyLanguage reads to pick the locale.
 */
package com.galriza.jawlineexcercise.ui.language

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gracetech.ads.core.populateNativeAdView
import com.gracetech.ads.utils.AdsUtil
import com.gracetech.ads.utils.beGone
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityLanguageBinding
import com.galriza.jawlineexcercise.ui.gender.GenderActivity
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.language.adapter.LanguageAdapter
import com.galriza.jawlineexcercise.ui.language.data.Language
import com.galriza.jawlineexcercise.ui.onboarding.OnboardingActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.EventsLogger
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.Util
import com.galriza.jawlineexcercise.utils.setStatusBarColor

class LanguageActivity : AppCompatActivity(), LanguageAdapter.OnLanguageClickListener, View.OnClickListener {
    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate.
     */
    private val binding: ActivityLanguageBinding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }

    private val adapter: LanguageAdapter by lazy { LanguageAdapter() }

    /**
     * Reordered in place once by initVars; searches never remove from it, so its indices stay
     * stable for lastSelectedLanguagePosition.
     */
    private val languages: ArrayList<Language> by lazy { Util.getLanguages() }
    private var filteredLanguages: ArrayList<Language> = arrayListOf()

    /**
     * Starts at 0 because initVars puts the saved locale at index 0 and marks it selected, so
     * Apply without a click keeps the saved language.
     */
    private var lastSelectedLanguagePosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // With edge-to-edge on, this pads the root by the system bar sizes so content is not drawn
        // under them; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llcLanguage) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        loadAd()
        initVars()
        setupViews()
        setupListeners()

        // System back opens HomeActivity and closes this screen, while the back arrow only
        // finishes it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@LanguageActivity, HomeActivity::class.java))
                finish()
            }
        })
    }

    private fun initVars() {
        // Move the currently saved locale to the top of the list
        for (i in languages.indices) {
            // Moving a match at i to the front shifts only indices 0 to i-1, so the loop goes on
            // correctly. Example: [en, fr, de] with saved "de" becomes [de, en, fr].
            if (languages[i].code == JawlinePrefs.getString(this, "selectedLocale", "en")) {
                val selectedLanguage = languages[i]
                languages.removeAt(i)
                languages.add(0, selectedLanguage)
            }
        }

        // If no code matches, the first entry in list order is marked instead; an empty list would
        // throw here.
        languages[0].isSelected = true

        // Copies references, not objects, so selection flags are shared with languages.
        filteredLanguages.addAll(languages)
        adapter.submitList(filteredLanguages)
    }

    private fun setupViews() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.white), true)

        binding.rvLanguage.apply {
            setHasFixedSize(true)
            adapter = this@LanguageActivity.adapter
            layoutManager = LinearLayoutManager(this@LanguageActivity)
        }

        binding.acivBack.setOnClickListener { finish() }
    }

    private fun setupListeners() {
        binding.mbApply.setOnClickListener(this)
        binding.acetFindLanguage.addTextChangedListener(findLanguageListener)
        adapter.setOnLanguageClickListener(this@LanguageActivity)
    }

    override fun onClick(view: View) {
        // Compares view identity; clicks from any other view are ignored.
        when (view) {
            binding.mbApply -> applyLanguage()
        }
    }

    private fun applyLanguage() {
        JawlinePrefs.setBoolean(this, "isLanguageScreenShown", true)

        // Valid because onLanguageClick stores the chosen language's index in languages.
        val langCode = languages[lastSelectedLanguagePosition].code
        Util.setLocale(this@LanguageActivity, langCode)

        // The first screen not yet shown wins. Example: gender shown but onboarding not leads to
        // OnboardingActivity.
        val intent: Intent = when {
            !JawlinePrefs.getBoolean(this, "isGenderScreenShown", false) -> Intent(
                this,
                GenderActivity::class.java
            )
            !JawlinePrefs.getBoolean(this, "isOnboardingScreenShown", false) -> Intent(
                this,
                OnboardingActivity::class.java
            )
            else -> Intent(this, HomeActivity::class.java)
        }
        startActivity(intent)
        // Removes this screen from the back stack so back from the next screen does not return
        // here.
        finish()
    }

    override fun onLanguageClick(position: Int, language: Language) {
        // After a search the last position may not index the list shown, so every language is
        // unselected and the whole list redraws.
        languages.forEach { it.isSelected = false }
        // The same object as in languages, so this marks the full list too.
        language.isSelected = true

        // Redraws every row because the old and new selected rows can be anywhere in the shown
        // list.
        adapter.notifyDataSetChanged()

        // The index in the full list, which searches leave whole, so applyLanguage resolves the
        // chosen language whatever is shown.
        lastSelectedLanguagePosition = languages.indexOf(language)
    }

    private val findLanguageListener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null) {
                // Each change builds a new list and leaves the previous one untouched.
                filteredLanguages = arrayListOf()

                if (s.isNotBlank()) {
                    for (i in 0 until languages.size) {
                        val language = languages[i]
                        // Case-insensitive substring match on the name, e.g. "ENG" matches
                        // "English"; results keep the full list's order.
                        if (language.name.contains(s.toString(), true)) {
                            filteredLanguages.add(language)
                        }
                    }
                } else {
                    filteredLanguages.addAll(languages)
                }

                adapter.submitList(filteredLanguages)
            } else {
                filteredLanguages.addAll(languages)
                adapter.submitList(filteredLanguages)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    private fun loadAd() {
        // Premium users get both ad views hidden and no observer.
        if (AdsUtil.isPremiumUser()) {
            binding.adFrame.beGone()
            binding.adContainer.beGone()
            return
        }

        // The observer is tied to this activity's lifecycle; a null ad is ignored, and each
        // non-null one logs an event and fills adFrame.
        AdsHelper.preLoadLanguageNative.observe(this@LanguageActivity) { nativeAd ->
            nativeAd?.let {
                EventsLogger.logEvent("language_native_ad_shown")
                populateNativeAdView(
                    nativeAd,
                    binding.adFrame,
                    com.gracetech.ads.R.layout.native_small_template_categoryi
                )
            }
        }
    }
}
