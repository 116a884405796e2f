/*
 * A bare activity: the binding is inflated lazily, first touched in onCreate, and set as the
 * content view. It has no logic, so it stays open until something finishes it.
 */
package com.galriza.jawlineexcercise.ui.adLoading

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galriza.jawlineexcercise.databinding.ActivityAdLoadingIndicatorBinding

/**
 * Shown while an interstitial loads. AdsHelper starts it for a result and closes it with
 * finishActivity once the ad step ends.
 */
class AdLoadingIndicator : AppCompatActivity() {
    private val binding by lazy { ActivityAdLoadingIndicatorBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
