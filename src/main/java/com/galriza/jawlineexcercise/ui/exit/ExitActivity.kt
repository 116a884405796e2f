/*
 * Shows a closing screen whose buttons either leave the app, return to the previous screen or open
 * the app's store listing for rating. Setup in onCreate inflates the lazy binding, pads the root
 * for system bars, logs a lifecycle event, wires the buttons and starts the ad. The ad area is
 * hidden for premium users. Otherwise a shared preloaded native ad is observed and rendered when
 * it arrives.
 */
package com.galriza.jawlineexcercise.ui.exit

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.gracetech.ads.core.populateNativeAdView
import com.gracetech.ads.utils.AdsUtil
import com.gracetech.ads.utils.beGone
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityExitBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.EventsLogger
import com.galriza.jawlineexcercise.utils.startActivityOrLog

class ExitActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later use
     * shares that one view tree.
     */
    val binding: ActivityExitBinding by lazy { ActivityExitBinding.inflate(layoutInflater) }
    private val NOTIFICATION_ID = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Padding the main view by the system bar sizes keeps content out from under the bars
        // drawn by edge-to-edge mode. The insets are returned unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        FirebaseEvent.logEvent("EXIT_ACTIVITY_ON_CREATE")

        binding.ivStars.setOnClickListener { rateUs() }
        binding.cvRateUs.setOnClickListener { rateUs() }
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, which exits the app. The "no" button only closes this screen.
        binding.cvYes.setOnClickListener { finishAffinity() }
        binding.cvNo.setOnClickListener { finish() }
        loadAd()
    }

    private fun rateUs() {
        val uri = "market://details?id=$packageName".toUri()
        // NO_HISTORY keeps the store screen off the back stack. MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as a separate task.
        val goToMarket = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            )
        }
        // The market scheme needs a store app; without one, the web listing URL is opened instead.
        // Other failures, and a listing that nothing can open, are only logged.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivityOrLog(
                Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$packageName".toUri()),
                "rateUs"
            )
        } catch (e: Exception) {
            Log.e("JawlineExercise", "rateUs: ${e.message}", e)

        }
    }

    private fun loadAd() {
        // Premium users get both ad views hidden, and the method returns before any observer is
        // registered.
        if (AdsUtil.isPremiumUser()) {
            binding.adFrame.beGone()
            binding.adContainer.beGone()
            return
        }
        // Observed with this activity as lifecycle owner. Null emissions are skipped, and each
        // non-null ad logs a shown event and is rendered into adFrame.
        AdsHelper.preLoadExitNative.observe(this) {
            it?.let {
                EventsLogger.logEvent("exit_native_ad_shown")
                this@ExitActivity.populateNativeAdView(
                    it,
                    binding.adFrame,
                    com.gracetech.ads.R.layout.admob_large_native_categoryb
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseEvent.logEvent("EXIT_ACTIVITY_ON_DESTROY")
    }
}
