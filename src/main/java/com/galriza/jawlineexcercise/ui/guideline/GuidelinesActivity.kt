/*
 * Lists guidelines from Util.getGuidelines in a RecyclerView and loads a banner ad under it. A tap
 * on an item goes through AdsHelper.showInterstitialAdGuide. Only inside its completion callback
 * is the guideline stored with Util.setSelectedGuideline and GuidelineDetailActivity started; that
 * Intent carries no extras. Both the back arrow and system back end in backPressedCallback, which
 * finishes the activity.
 */
package com.galriza.jawlineexcercise.ui.guideline

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityGuidelinesBinding
import com.galriza.jawlineexcercise.ui.guideline.adapter.GuidelineAdapter
import com.galriza.jawlineexcercise.ui.guideline.data.Guideline
import com.galriza.jawlineexcercise.ui.guidelinedetail.GuidelineDetailActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.Util
import com.galriza.jawlineexcercise.utils.setStatusBarColor

class GuidelinesActivity : AppCompatActivity(), View.OnClickListener,
    GuidelineAdapter.OnGuidelineClickListener {

    /**
     * Incremented once per accepted guideline tap and only written to the log.
     */
    var clickcount = 0
    // Blocks repeated guideline taps until the ad flow has finished
    var isClickable = true
    private val binding: ActivityGuidelinesBinding by lazy { ActivityGuidelinesBinding.inflate(layoutInflater) }
    private val adapter: GuidelineAdapter by lazy { GuidelineAdapter() }
    /**
     * Built on first use in setupViews and submitted to the adapter once; the list is not reloaded
     * later.
     */
    private val guidelineList: ArrayList<Guideline> by lazy { Util.getGuidelines(this) }
    private var loadingDialog: Dialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.llcGuideline) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        setupViews()
        AdsHelper.loadGuideBannerAd(
            this@GuidelinesActivity, binding.adFrame, binding.adContainer
        )
        setupListeners()
    }

    private fun setupViews() = with(binding) {
        setStatusBarColor(
            ContextCompat.getColor(this@GuidelinesActivity, R.color.white),
            false
        )

        rvGuideline.setHasFixedSize(true)
        rvGuideline.adapter = adapter
        rvGuideline.layoutManager = LinearLayoutManager(this@GuidelinesActivity)

        adapter.submitList(guidelineList)

    }

    private fun setupListeners() {
        // The callback is enabled from construction, so every system back press finishes this
        // screen.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding.acivBack.setOnClickListener(this)
        adapter.setOnGuidelineClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Routed through the dispatcher rather than calling finish directly, so the arrow
            // follows the same registered callback as system back.
            binding.acivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onGuidelineClick(position: Int, guideline: Guideline) {

        // Example: two quick taps on items. The first clears isClickable and starts the ad, and
        // the second returns here. Taps resume only after the callback resets the flag.
        if (!isClickable) return
        isClickable = false
        clickcount++
        Log.d("countGuideline", clickcount.toString())

        AdsHelper.showInterstitialAdGuide(this) {
            // The selection must be stored before the detail screen starts, since it reads nothing
            // from the Intent.
            Util.setSelectedGuideline(guideline)
            val intent = Intent(this@GuidelinesActivity, GuidelineDetailActivity::class.java)
            startActivity(intent)
            isClickable = true
        }
    }

    // Ignores clicks that come within throttleTime of the last handled one
    fun View.onSingleClick(throttleTime: Long = 1000L, onClick: (View) -> Unit) {
        // Each call keeps its own lastClickTime, so every view gets its own timer. With the
        // default of 1000, taps at t and t+400 run once, and a tap at t+1000 runs again.
        var lastClickTime: Long = 0

        setOnClickListener { view ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= throttleTime) {
                lastClickTime = currentTime
                onClick(view)
            }
        }
    }

    /**
     * Property initializers run at construction, before onCreate, so this callback already exists
     * when setupListeners registers it.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

}
