/*
 * Shows the selected guideline full screen, edge to edge. The root is padded by the system bar
 * insets, and the status bar fades briefly from white to transparent. The item comes from the
 * shared value in Util.getSelectedGuideline, not from intent extras, so that value must be set
 * before this screen starts. The on-screen back arrow goes through the back dispatcher, so it and
 * the system back gesture end in the same callback, which finishes the activity.
 */
package com.galriza.jawlineexcercise.ui.guidelinedetail

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityGuidelineDetailBinding
import com.galriza.jawlineexcercise.utils.Util
import com.galriza.jawlineexcercise.utils.setStatusBarColor

class GuidelineDetailActivity : AppCompatActivity(), View.OnClickListener {

    private val binding by lazy { ActivityGuidelineDetailBinding.inflate(layoutInflater) }

    /**
     * The callback is created enabled, so it takes every back press and only closes this screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // enableEdgeToEdge draws the content behind the system bars, so the root gets padding
        // equal to those bars. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clGuidelineDetail) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBarsInsets.left,
                top = systemBarsInsets.top,
                right = systemBarsInsets.right,
                bottom = systemBarsInsets.bottom
            )
            insets
        }
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
        val startColor = ContextCompat.getColor(this, R.color.white)
        val endColor = ContextCompat.getColor(this, R.color.transparent)

        // ofArgb blends each ARGB channel, alpha included, so the status bar fades between the two
        // colour resources over 100 ms instead of switching at once.
        val animator = ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 100L
            addUpdateListener { animation ->
                val color = animation.animatedValue as Int
                setStatusBarColor(color, false)
            }
        }
        animator.start()

        Glide.with(binding.root)
            .load(R.drawable.ic_background_spiral)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.acivBackground)

        // When nothing is selected, only the spiral background and the status bar fade run, and
        // the title, text and image keep their layout defaults.
        Util.getSelectedGuideline()?.let { guideline ->
            binding.clGuidelineDetail.background = ContextCompat.getDrawable(this, guideline.background)
            Glide.with(binding.root)
                .load(guideline.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivGuideline)
            binding.mtvTitle.text = guideline.title
            // The full description is shown here, while list rows show learnMoreDescription.
            binding.mtvDescription.text = guideline.description
        }
    }

    private fun setupListeners() {
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.acivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Calling the dispatcher instead of finish() keeps the back arrow on the same path as
            // the system back, through the registered callback.
            binding.acivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }
}
