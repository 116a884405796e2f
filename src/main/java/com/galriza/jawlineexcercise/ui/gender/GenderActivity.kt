/*
 * The screen lets the user highlight either the male or the female option, then moves on through
 * onboarding. onCreate wires edge-to-edge insets, loads the images, preselects male and only then
 * attaches the click listener. Taps pass through onClick, which either swaps the highlight or
 * leaves the screen. The choice changes only borders and check-icon visibility. Leaving writes
 * "isGenderScreenShown" to JawlinePrefs and opens the language screen or the home screen,
 * depending on the stored language flag.
 */
package com.galriza.jawlineexcercise.ui.gender

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityGenderBinding
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.language.LanguageActivity
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.setStatusBarColor

class GenderActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later use of
     * binding refers to that same attached view tree.
     */
    private val binding: ActivityGenderBinding by lazy { ActivityGenderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(binding.root)
        // enableEdgeToEdge lets content draw under the status and navigation bars, so the root is
        // padded by their insets. The insets are returned unconsumed so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.llcGender) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        setupViews()
        // Male is preselected before listeners exist, so the screen never appears with neither
        // option highlighted.
        selectMale()
        setupListeners()
    }

    private fun setupViews() = with(binding) {
        setStatusBarColor(ContextCompat.getColor(this@GenderActivity, R.color.white), true)

        Glide.with(root).load(R.drawable.ic_gender_male).into(civMale)
        Glide.with(root).load(R.drawable.ic_gender_selected).transition(DrawableTransitionOptions.withCrossFade()).into(acivSelectedMale)
        Glide.with(root).load(R.drawable.ic_gender_female).into(civFemale)
        Glide.with(root).load(R.drawable.ic_gender_selected).transition(DrawableTransitionOptions.withCrossFade()).into(acivSelectedFemale)
    }

    private fun setupListeners() = with(binding) {
        civMale.setOnClickListener(this@GenderActivity)
        civFemale.setOnClickListener(this@GenderActivity)
        mbNext.setOnClickListener(this@GenderActivity)
    }

    override fun onClick(v: View?) {
        // Compares by view identity; a null view or any unregistered view falls through to Unit
        // and does nothing.
        when (v) {
            binding.civMale -> selectMale()
            binding.civFemale -> selectFemale()
            binding.mbNext -> moveToNextScreen()
            else -> Unit
        }
    }

    /**
     * selectMale and selectFemale each set both borders and both icons, so any sequence of taps
     * leaves exactly one option highlighted.
     */
    private fun selectMale() {
        binding.civMale.setBorderColor(ContextCompat.getColor(this, R.color.green_100))
        binding.civFemale.setBorderColor(ContextCompat.getColor(this, R.color.white))
        binding.acivSelectedMale.visibility = View.VISIBLE
        binding.acivSelectedFemale.visibility = View.GONE
    }

    private fun selectFemale() {
        binding.civMale.setBorderColor(ContextCompat.getColor(this, R.color.white))
        binding.civFemale.setBorderColor(ContextCompat.getColor(this, R.color.green_100))
        binding.acivSelectedMale.visibility = View.GONE
        binding.acivSelectedFemale.visibility = View.VISIBLE
    }

    private fun moveToNextScreen() {
        JawlinePrefs.setBoolean(this, "isGenderScreenShown", true)
        // A missing key reads as false, so a user who has not passed the language screen is sent
        // there, and otherwise straight to HomeActivity.
        val isLanguageScreenShown = JawlinePrefs.getBoolean(this, "isLanguageScreenShown", false)
        val intent = if (!isLanguageScreenShown) {
            Intent(this, LanguageActivity::class.java)
        } else {
            Intent(this, HomeActivity::class.java)
        }
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }
}
