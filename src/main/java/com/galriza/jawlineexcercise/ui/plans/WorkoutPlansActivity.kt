/*
 * Presents three workout plans and routes each tap by subscription state. onCreate loads the plan
 * images, a banner ad and the click listeners, then starts billing setup and immediately requests
 * the active subscriptions. A non-empty result replaces activeSubscriptionsG. Each card's listener
 * searches that list for its keyword: a match opens MyPlansActivity, otherwise
 * PremiumScreenAtStart opens with an exercise_type extra naming the plan. onDestroy ends the
 * billing connection.
 */
package com.galriza.jawlineexcercise.ui.plans

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.PremiumScreenAtStart
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.billing.SubscriptionManager
import com.galriza.jawlineexcercise.databinding.ActivityWorkoutPlansBinding
import com.galriza.jawlineexcercise.utils.AdsHelper

class WorkoutPlansActivity : AppCompatActivity() {

    private lateinit var subscriptionManager: SubscriptionManager
    val binding by lazy { ActivityWorkoutPlansBinding.inflate(layoutInflater) }

    /**
     * Empty until the subscription callback delivers a non-empty list, so any tap before then goes
     * to the premium screen.
     */
    var activeSubscriptionsG= listOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        initViews()
        // The ad helper receives both the frame and its container views from the binding.
        AdsHelper.loadGuideBannerAd(this,binding.adFrame,binding.adContainer)
        onClickListeners()

         subscriptionManager = SubscriptionManager(this, this)
        subscriptionManager.setupBillingClient()
        // The list is replaced only when non-empty; an empty answer leaves the empty initial list
        // in place.
        subscriptionManager.getActiveSubscriptions { activeSubscriptions ->
            if (activeSubscriptions.isNotEmpty()) {
                activeSubscriptionsG = activeSubscriptions
                Log.d("ActiveSubscriptions", "Active subscriptions: $activeSubscriptions")
            } else {
                Log.d("ActiveSubscriptions", "No active subscriptions found.")
            }
        }



    }

    private fun initViews() {
            Glide.with(binding.root)
                .load(R.drawable.ic_sharp_jawline_workout)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivSharpJawline)

            Glide.with(binding.root)
                .load(R.drawable.ic_remove_double_chin)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivRemoveDoubleChin)

            Glide.with(binding.root)
                .load(R.drawable.ic_jawline_reduce)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivJawlineReduce)
    }

    private fun onClickListeners() {
        binding.mcvSharpJawline.setOnClickListener {


            // Case-insensitive substring test, e.g. a subscription string "Sharp_Monthly" matches
            // "sharp" and sends the user to MyPlansActivity instead of the paywall.
            if (activeSubscriptionsG.any { it.contains("sharp", ignoreCase = true) }) {
                // User already has an active subscription for this plan
                val intent = Intent(this,MyPlansActivity::class.java)
                startActivity(intent)
                // Returning here keeps the premium screen from also opening for a subscribed plan.
                return@setOnClickListener
            }

            // Otherwise show the premium screen
            val intent = Intent(this, PremiumScreenAtStart::class.java)
            intent.putExtra("exercise_type", "Sharp Jawline Workout Plan")
            startActivity(intent)
        }
        binding.mcvRemoveDouble.setOnClickListener {


            // Same routing keyed on "chin"; any subscription string containing it counts as owning
            // this plan.
            if (activeSubscriptionsG.any { it.contains("chin", ignoreCase = true) }) {
                // User already has an active subscription for this plan
                val intent = Intent(this,MyPlansActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }

            // Otherwise show the premium screen
            val intent = Intent(this, PremiumScreenAtStart::class.java)
            intent.putExtra("exercise_type", "Remove Double Chin workout Plan")
            startActivity(intent)
        }
        binding.mcvJawlineReduce.setOnClickListener {


            // Same routing keyed on "reduce" for the jawline reduce card.
            if (activeSubscriptionsG.any { it.contains("reduce", ignoreCase = true) }) {
                // User already has an active subscription for this plan
                val intent = Intent(this,MyPlansActivity::class.java)
                startActivity(intent)
                return@setOnClickListener
            }

            // Otherwise show the premium screen
            val intent = Intent(this, PremiumScreenAtStart::class.java)
            intent.putExtra("exercise_type", "Jawline Reduce Workout Plan")
            startActivity(intent)
        }

        binding.acivBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // subscriptionManager is lateinit and assigned in onCreate, which has run by the time
        // onDestroy is called; this closes the connection opened by setupBillingClient.
        subscriptionManager.endConnection()
    }
}
