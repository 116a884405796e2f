/*
 * Shows one exercise's title, description and thumbnail, all read from the launching intent's
 * extras "title", "description" and "url". It logs an event on create and on destroy. The back
 * button goes through AdsHelper's interstitial before the screen closes.
 */
package com.galriza.jawlineexcercise.ui.description

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityDescriptionBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.utils.AdsHelper
import java.util.Locale

class DescriptionActivity : AppCompatActivity() {

    private val binding: ActivityDescriptionBinding by lazy {
        ActivityDescriptionBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Edge-to-edge lets content draw under the system bars, so the root is padded by their
        // insets to keep it visible; the insets are returned unchanged, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        FirebaseEvent.logEvent("DESCRIPTION_ACTIVITY_ON_CREATE")

        binding.apply {
            // Only the first character is title-cased, e.g. "chin lift" becomes "Chin lift"; the
            // rest of the string is left as it is.
            mtvTitle.text = intent.getStringExtra("title")?.replaceFirstChar {
                if(it.isLowerCase()){ it.titlecase(Locale.getDefault())} else it.toString()
            }

            tvDescription.text = intent.getStringExtra("description")

            // Glide is bound to the root view, so the load is tied to this screen; a null url
            // extra is passed straight to load.
            Glide.with(root)
                    .load(intent.getStringExtra("url"))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(ivThumb)

            acivBack.setOnClickListener {
                // finish is inside the callback, so the activity closes only when AdsHelper
                // invokes it.
                AdsHelper.showInterstitialAd(this@DescriptionActivity){
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseEvent.logEvent("DESCRIPTION_ACTIVITY_ON_DESTROY")
    }
}
