/*
 * Shows the workout plans the user already holds a subscription for. onCreate hides all three plan
 * cards and starts billing setup, with this activity as the listener. When setup succeeds,
 * onBillingSetupFinished fetches the active subscriptions, appends them to activeSubscriptionsG
 * and calls updateViews on the main thread. updateViews switches between the no-plans and
 * all-plans layouts and reveals each card whose keyword appears in a subscription string. Tapping
 * a revealed card opens DaysActivity with an exercise_type extra naming that plan.
 */
package com.galriza.jawlineexcercise.ui.plans

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.billing.BillingSetupListener
import com.galriza.jawlineexcercise.billing.SubscriptionManager
import com.galriza.jawlineexcercise.databinding.ActivityMyPlansBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.ui.days.DaysActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MyPlansActivity : AppCompatActivity(), BillingSetupListener {
    private lateinit var subscriptionManager: SubscriptionManager
    private var isBillingSetupFinished=false
    val binding by lazy { ActivityMyPlansBinding.inflate(layoutInflater) }

    /**
     * Filled only by addAll in the billing callback, so a second successful callback would append
     * duplicates; the checks in updateViews use any, so duplicates do not change which cards show.
     */
    var activeSubscriptionsG= mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Edge-to-edge lets content draw behind the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        FirebaseEvent.logEvent("MY_PLANS_ACTIVITY_ON_CREATE")



        // The activity is passed in both argument positions; it implements BillingSetupListener,
        // whose onBillingSetupFinished receives the setup result.
        subscriptionManager = SubscriptionManager(this, this)
        subscriptionManager.setupBillingClient()

        initViews()
        onClickListeners()

        binding.acivBack.setOnClickListener {
            finish()
        }

        // Cards start hidden because updateViews only ever sets them VISIBLE, never GONE, so only
        // plans found in the subscription list appear.
        binding.mcvJawlineReduce.visibility = View.GONE
        binding.mcvRemoveDouble.visibility = View.GONE
        binding.mcvSharpJawline.visibility = View.GONE



    }

    /**
     * Called only from the billing callback and only when the list is non-empty, so with no
     * subscriptions both layouts keep their layout-file visibility.
     */
    fun updateViews() {

        if (activeSubscriptionsG.isEmpty()) {
            binding.llNoPlans.visibility = View.VISIBLE
            binding.llAllPlans.visibility = View.GONE
        } else {
            binding.llNoPlans.visibility = View.GONE
            binding.llAllPlans.visibility = View.VISIBLE
            Log.d("MyPlansActivitykon si active hai", "Active Subscriptions: $activeSubscriptionsG")
        }

        // Matching is a case-insensitive substring test on each subscription string, e.g.
        // "Jawline_REDUCE_x" contains "reduce" and reveals the reduce card; one string can match
        // several keywords.
        if (activeSubscriptionsG.any{ it.contains("reduce", ignoreCase = true)  }) {
            binding.mcvJawlineReduce.visibility = View.VISIBLE
            Log.d("MyPlansActivitykon si active hai", "Reduce hai")
        }
        if (activeSubscriptionsG.any{ it.contains("chin", ignoreCase = true)  })  {
            binding.mcvRemoveDouble.visibility = View.VISIBLE
            Log.d("MyPlansActivitykon si active hai", "Double hai")
            }
        if (activeSubscriptionsG.any{ it.contains("sharp",ignoreCase = true)  }) {
            binding.mcvSharpJawline.visibility = View.VISIBLE
            Log.d("MyPlansActivitykon si active hai", "Sharp hai")
            }

    }

    override fun onBillingSetupFinished(success: Boolean) {
        // Stores the flag, but the shown code gates all further work only on the success argument.
        isBillingSetupFinished = success

        if (success) {
            Log.d("Activity", "Billing setup successful")

            // The callback's thread is not assumed, so view changes are posted to
            // Dispatchers.Main; cancel() then ends the throwaway scope created for this single
            // update.
            subscriptionManager.getActiveSubscriptions { activeSubscriptions ->
                if (activeSubscriptions.isNotEmpty()) {
                    activeSubscriptionsG.addAll(activeSubscriptions)
                    Log.d("ActiveSubscriptions,Planoun me", "Active subscriptions: $activeSubscriptions")
                    CoroutineScope(Dispatchers.Main).launch {
                        updateViews()
                        cancel()
                    }
                } else {
                    Log.d("ActiveSubscriptions", "No active subscriptions found.")
                }
            }
        }else{
            Log.e("Activity", "Billing setup failed.")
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

    /**
     * Each exercise_type extra is a fixed plan name that DaysActivity receives to pick the plan.
     */
    private fun onClickListeners() {
        binding.mcvSharpJawline.setOnClickListener {
            // Pass the intent to the DaysActivity
            val intent = Intent(this, DaysActivity::class.java)
            intent.putExtra("exercise_type", "Sharp Jawline Workout Plan")
            startActivity(intent)
        }
        binding.mcvRemoveDouble.setOnClickListener {
            // Pass the intent to the DaysActivity
            val intent = Intent(this, DaysActivity::class.java)
            intent.putExtra("exercise_type", "Remove Double Chin workout Plan")
            startActivity(intent)
        }
        binding.mcvJawlineReduce.setOnClickListener {
            // Pass the intent to the DaysActivity
            val intent = Intent(this, DaysActivity::class.java)
            intent.putExtra("exercise_type", "Jawline Reduce Workout Plan")
            startActivity(intent)
        }

        binding.acivBack.setOnClickListener {
            finish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()

        FirebaseEvent.logEvent("MY_PLANS_ACTIVITY_ON_DESTROY")
    }
}
