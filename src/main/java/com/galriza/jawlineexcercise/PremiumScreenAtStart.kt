/*
 * Shows a subscription paywall for one of three workout plans, chosen by the "exercise_type"
 * extra. onCreate sets the plan image and title, starts billing setup through SubscriptionManager,
 * and wires the tier cards and buy button. When setup succeeds, onBillingSetupFinished fetches
 * active subscriptions and updateViews marks owned tiers, while the public updateProductDetails
 * stores the ProductDetails list and fills the four price labels. The plan name and the selected
 * card together pick a product ID, and a purchase starts only if that ID is in the stored list. A
 * local "PURCHASE_SUCCESS" broadcast, heard between onStart and onStop, opens MyPlansActivity once
 * and closes this screen.
 */
package com.galriza.jawlineexcercise

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galriza.jawlineexcercise.billing.BillingSetupListener
import com.galriza.jawlineexcercise.billing.SubscriptionManager
import com.galriza.jawlineexcercise.databinding.ActivityPremiumScreenAtStartBinding
import com.galriza.jawlineexcercise.databinding.DialogFragmentExercisesBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.ui.exercises.adapter.PreViewExerciseAdapter
import com.galriza.jawlineexcercise.ui.plans.MyPlansActivity
import com.galriza.jawlineexcercise.ytDemo.YtPlayActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Hilt entry point whose superclass is the Hilt-generated base named after this activity; it
 * implements BillingSetupListener so SubscriptionManager can report the result of billing setup
 * back to it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PremiumScreenAtStart : Hilt_PremiumScreenAtStart(), BillingSetupListener {
    /**
     * Inflated on first access; setContentView in onCreate is that first access, so every later
     * binding field refers to the views actually on screen.
     */
    val binding: ActivityPremiumScreenAtStartBinding by lazy {
        ActivityPremiumScreenAtStartBinding.inflate(layoutInflater)
    }


    /**
     * Assigned in onCreate before any click handler or lifecycle callback that uses it, so
     * onDestroy and the purchase flow rely on onCreate having run.
     */
    private lateinit var subscriptionManager: SubscriptionManager
    private var isBillingSetupFinished = false

    /**
     * Current tier card, compared by reference in the buy-now handler; selectCard restyles this
     * card before replacing it.
     */
    private var selectedCard: MaterialCardView? = null
    private val viewModel: JawlineViewModel by viewModels()
    private val adapter: PreViewExerciseAdapter by lazy {
        PreViewExerciseAdapter()
    }

    /**
     * Empty until updateProductDetails runs; while it is empty, initiateSubscriptionPurchase finds
     * nothing and a buy tap does nothing.
     */
    private var productDetailsList: List<ProductDetails> = emptyList()

    private val selectedStrokeColor = Color.parseColor("#FF8E7EFA")
    /**
     * Created once and reused by the lazily built dialog, so the RecyclerView and title inside
     * keep their state between openings.
     */
    private val dialogBinding by lazy {
        DialogFragmentExercisesBinding.inflate(layoutInflater)
    }
    /**
     * Plan name from the intent; every when block below matches it exactly, including the
     * lowercase "workout" in "Remove Double Chin workout Plan", so any other text matches no
     * branch.
     */
    var currentType = ""

    private val dialog: Dialog by lazy {
        MaterialAlertDialogBuilder(this)
            .setView(dialogBinding.root)
            .create()
    }

    /**
     * Guards purchaseSuccessReceiver so repeated broadcasts navigate only once.
     */
    private var hasNavigated: Boolean = false

    /**
     * Builds a product-ID-to-label map for the current plan, then writes each product's price into
     * its label. Example: with "Remove Double Chin workout Plan", product "chin_week" goes to
     * tvWeeklyPrice as its price followed by "/-".
     */
    fun updateProductDetails(productDetailsList: List<ProductDetails>) {
        this.productDetailsList = productDetailsList
        // Runs on the main dispatcher so the TextView writes happen on the UI thread, whatever
        // thread calls this method.
        CoroutineScope(Dispatchers.Main).launch {

            val priceTextViewMap = mutableMapOf<String, TextView>()
            // Only the current plan's four IDs are mapped; for any other currentType the map stays
            // empty and no label changes.
            when (currentType) {
                "Sharp Jawline Workout Plan" -> {
                    priceTextViewMap["sharp_jawline_weekly"] = binding.tvWeeklyPrice
                    priceTextViewMap["sharp_jawline"] = binding.tvMonthlyPrice
                    priceTextViewMap["sharp_jawline_6months"] = binding.tvSixMonthsPrice
                    priceTextViewMap["sharp_jawline_yearly"] = binding.tvYearlyPrice

                }
                "Remove Double Chin workout Plan" -> {
                    priceTextViewMap["chin_week"] = binding.tvWeeklyPrice
                    priceTextViewMap["remove_double_chin"] = binding.tvMonthlyPrice
                    priceTextViewMap["double_chin_6months"] = binding.tvSixMonthsPrice
                    priceTextViewMap["double_chin_yearly"] = binding.tvYearlyPrice

                }
                "Jawline Reduce Workout Plan" -> {

                    priceTextViewMap["jawline_reduce_weekly"] = binding.tvWeeklyPrice
                    priceTextViewMap["jawline_reduce_workout_plan"] = binding.tvMonthlyPrice
                    priceTextViewMap["jawline_reduce_6months"] = binding.tvSixMonthsPrice
                    priceTextViewMap["jawline_reduce_yearly"] = binding.tvYearlyPrice
                }
            }

            // Takes the formatted price of the first pricing phase of the first offer; any missing
            // step yields "", which shows as "/-". Products belonging to other plans have no map
            // entry and are skipped by the safe call.
            productDetailsList.forEach { product ->
                val price = product.subscriptionOfferDetails
                    ?.firstOrNull()
                    ?.pricingPhases
                    ?.pricingPhaseList
                    ?.firstOrNull()
                    ?.formattedPrice ?: ""

                priceTextViewMap[product.productId]?.text = "$price/-"
                Log.d("UpdateProductDetails", "Product ID: ${product.productId}, Price: $price")
            }
            // Cancels this one-off scope once the labels are written.
            cancel()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the root view by the system bar insets, since edge-to-edge drawing otherwise lets
        // content sit under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        FirebaseEvent.logEvent("PREMIUM_ACTIVITY_ON_CREATE")

        // Loads the plan's image with a cross-fade; for any other extra value no image is loaded.
        if (intent.getStringExtra("exercise_type") == "Sharp Jawline Workout Plan") {
            Glide.with(this)
                .load(R.drawable.ic_sharp_jawline_workout)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDays)
        } else if (intent.getStringExtra("exercise_type") == "Remove Double Chin workout Plan") {
            Glide.with(this)
                .load(R.drawable.ic_remove_double_chin)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDays)
        } else if (intent.getStringExtra("exercise_type") == "Jawline Reduce Workout Plan") {
            Glide.with(this)
                .load(R.drawable.ic_jawline_reduce)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivDays)
        }
        // toString on a missing extra gives the text "null", which matches no plan branch anywhere
        // in this class.
        currentType = intent.getStringExtra("exercise_type").toString()
        binding.tvTitle.text = currentType
        // Billing setup starts right away; its result arrives asynchronously in
        // onBillingSetupFinished, and the product details needed for purchases come through
        // updateProductDetails.
        subscriptionManager = SubscriptionManager(this, this@PremiumScreenAtStart)
        subscriptionManager.setupBillingClient()
        // Weekly is the default purchase target; selectCard will restyle it first when another
        // card is tapped.
        selectedCard= binding.cvWeekly
        binding.apply {
            ivCancel.setOnClickListener {
                finish()
            }

            // Each card routes through selectCard, which restyles the old and new cards and
            // records the choice for the buy button.
            cvWeekly.setOnClickListener { selectCard(cvWeekly) }
            cvMonthly.setOnClickListener { selectCard(cvMonthly) }
            cvSixMonths.setOnClickListener { selectCard(cvSixMonths) }
            cvYearly.setOnClickListener { selectCard(cvYearly) }
            //YT player video
            cvDemoYt.setOnClickListener {
                // Picks a video ID per plan, falling back to the first one for unknown plans, and
                // hands it to YtPlayActivity as the "link" extra.
                val ytLink = when(currentType){
                    "Sharp Jawline Workout Plan" -> "Tr6xmEnMeMk"
                    "Jawline Reduce Workout Plan" -> "eT6ilDvQVXs"
                    "Remove Double Chin workout Plan" -> "cpOywE_s8nA"
                    else -> "Tr6xmEnMeMk"
                }
                val intent =Intent(this@PremiumScreenAtStart,YtPlayActivity::class.java)
                intent.putExtra("link",ytLink)
                startActivity(intent)
            }
            cvInfoDialog.setOnClickListener {
                showExerciseDialog(currentType)
            }
            // Maps the selected card and plan to a product ID. This table repeats the IDs in
            // updateProductDetails and updateViews, so a renamed product must change all three to
            // keep prices, purchases and owned markers in step.
            cvBuyNow.setOnClickListener {

                if (selectedCard == cvWeekly) {
                    when (currentType) {
                        "Sharp Jawline Workout Plan" -> {
                            initiateSubscriptionPurchase("sharp_jawline_weekly")
                        }

                        "Jawline Reduce Workout Plan" -> {
                            initiateSubscriptionPurchase("jawline_reduce_weekly")
                        }

                        "Remove Double Chin workout Plan" -> {
                            initiateSubscriptionPurchase("chin_week")
                        }
                    }
                } else if (selectedCard == cvMonthly) {

                    when (currentType) {
                        "Sharp Jawline Workout Plan" -> {
                            initiateSubscriptionPurchase("sharp_jawline")
                        }

                        "Jawline Reduce Workout Plan" -> {
                            initiateSubscriptionPurchase("jawline_reduce_workout_plan")
                        }

                        "Remove Double Chin workout Plan" -> {
                            initiateSubscriptionPurchase("remove_double_chin")
                        }
                    }

                } else if (selectedCard == cvSixMonths) {
                    when (currentType) {
                        "Sharp Jawline Workout Plan" -> {
                            initiateSubscriptionPurchase("sharp_jawline_6months")
                        }

                        "Jawline Reduce Workout Plan" -> {
                            initiateSubscriptionPurchase("jawline_reduce_6months")
                        }

                        "Remove Double Chin workout Plan" -> {
                            initiateSubscriptionPurchase("double_chin_6months")
                        }
                    }
                } else if (selectedCard == cvYearly) {
                    when (currentType) {
                        "Sharp Jawline Workout Plan" -> {
                            initiateSubscriptionPurchase("sharp_jawline_yearly")
                        }

                        "Jawline Reduce Workout Plan" -> {
                            initiateSubscriptionPurchase("jawline_reduce_yearly")
                        }

                        "Remove Double Chin workout Plan" -> {
                            initiateSubscriptionPurchase("double_chin_yearly")
                        }
                    }
                }


            }
        }

    }

    /**
     * Looks the ID up in the loaded ProductDetails; if it is absent, for example before details
     * arrive, the tap is ignored without feedback.
     */
    private fun initiateSubscriptionPurchase(productId: String) {
        Log.d("billing", "selected card: $productId")
        val productDetails = productDetailsList.find { it.productId == productId }
        if (productDetails != null) {
            Log.d("billing", "${productDetails.productId}")
            subscriptionManager.startPurchaseFlow(productDetails)
        }
    }

    private fun checkSubscriptionStatus() {
        subscriptionManager.getSubscriptionStatus()
    }

    /**
     * Ends the billing connection opened in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscriptionManager.endConnection()
        FirebaseEvent.logEvent("PREMIUM_ACTIVITY_ON_DESTROY")
    }

    private fun setCardClickListener(card: MaterialCardView) {
        card.setOnClickListener {
            if (selectedCard != card) {
                selectCard(card)
            }
        }
    }

    /**
     * Colors are applied through child TextViews found by the tags "title", "priceHeading" and
     * "price", so card layouts must carry those tags; a missing tag is skipped by the safe call.
     * Passing the already selected card resets and then highlights it, leaving it highlighted.
     */
    private fun selectCard(card: MaterialCardView) {
        // Reset the previously selected card
        selectedCard?.apply {
            setCardBackgroundColor(Color.parseColor("#FFD0DE"))
            findViewWithTag<TextView>("title")?.setTextColor(Color.BLACK)
            findViewWithTag<TextView>("priceHeading")?.setTextColor(Color.parseColor("#99000000"))
            findViewWithTag<TextView>("price")?.setTextColor(Color.BLACK)

        }


        // Highlight the selected card
        card.apply {
            setCardBackgroundColor(Color.parseColor("#ED6C93"))
            findViewWithTag<TextView>("title")?.setTextColor(Color.WHITE)
            findViewWithTag<TextView>("priceHeading")?.setTextColor(Color.parseColor("#99FFFFFF"))
            findViewWithTag<TextView>("price")?.setTextColor(Color.WHITE)
        }

        selectedCard = card

    }

    /**
     * Declared as a field so the same instance is registered in onStart and unregistered in
     * onStop.
     */
    private val purchaseSuccessReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (!hasNavigated) {
                hasNavigated = true  // Set the flag to true to prevent multiple activations
                Toast.makeText(
                    this@PremiumScreenAtStart,
                    "Purchase successful!",
                    Toast.LENGTH_SHORT
                ).show()

                // Navigate to MyPlansActivity
                val myPlansIntent =
                    Intent(this@PremiumScreenAtStart, MyPlansActivity::class.java)
                startActivity(myPlansIntent)

                // Closing the screen also triggers onStop, which unregisters this receiver.
                finish()  // Stop receiving further broadcasts
            }
        }
    }

    /**
     * Registered only while the activity is started, so a success broadcast sent while it is
     * stopped is not received here.
     */
    override fun onStart() {
        super.onStart()
        // Register receiver when the activity starts
        LocalBroadcastManager.getInstance(this).registerReceiver(
            purchaseSuccessReceiver,
            IntentFilter("PURCHASE_SUCCESS")
        )
    }

    override fun onStop() {
        super.onStop()
        // Unregister receiver when the activity is not in the foreground
        LocalBroadcastManager.getInstance(this).unregisterReceiver(purchaseSuccessReceiver)
    }

    /**
     * Product IDs of active subscriptions, appended on each successful setup; updateViews reads it
     * with contains, so repeated IDs do not change the result.
     */
    var activeSubscriptionsG = mutableListOf<String>()
    /**
     * On success, asks the manager for active subscriptions and, if any exist, stores them and
     * refreshes the owned markers; on failure it only logs.
     */
    override fun onBillingSetupFinished(success: Boolean) {
        isBillingSetupFinished = success
        if (success) {
            Log.d("Activity", "Billing setup successful")


            // Now that BillingClient is ready, get active subscriptions
            subscriptionManager.getActiveSubscriptions { activeSubscriptions ->
                if (activeSubscriptions.isNotEmpty()) {

                    activeSubscriptionsG.addAll(activeSubscriptions)
                    Log.d(
                        "ActiveSubscriptions,Planoun me",
                        "Active subscriptions: $activeSubscriptions"
                    )

                    // The callback's thread is not fixed by this class, so the view update is
                    // moved to the main dispatcher in a one-off scope.
                    CoroutineScope(Dispatchers.Main).launch {
                        updateViews()
                        cancel()
                    }

                } else {

                    Log.d("ActiveSubscriptions", "No active subscriptions found.")
                }
            }
        } else {
            Log.e("Activity", "Billing setup failed.")
        }
    }

    /**
     * Shows the owned marker beside each tier whose product ID is in activeSubscriptionsG for the
     * current plan; it only ever sets VISIBLE, so markers are never hidden here.
     */
    fun updateViews() {
        Log.d("kia values hain",currentType)
        when (currentType) {
            "Sharp Jawline Workout Plan" -> {
                if (activeSubscriptionsG.contains("sharp_jawline_weekly")) {
                    binding.ivWeekly.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("sharp_jawline")) {
                    binding.ivMonthly.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("sharp_jawline_6months")) {
                    binding.ivSixMonths.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("sharp_jawline_yearly")) {
                    binding.ivYearly.visibility = View.VISIBLE
                }
                Log.d("hum hain", "1")
            }


            "Jawline Reduce Workout Plan" -> {
                if (activeSubscriptionsG.contains("jawline_reduce_weekly")) {
                    binding.ivWeekly.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("jawline_reduce_workout_plan")) {
                    binding.ivMonthly.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("jawline_reduce_6months")) {
                    binding.ivSixMonths.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("jawline_reduce_yearly")) {
                    binding.ivYearly.visibility = View.VISIBLE
                }
                Log.d("hum hain", "3")
            }

            "Remove Double Chin workout Plan" -> {

                if (activeSubscriptionsG.contains("chin_week")) {
                    binding.ivWeekly.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("remove_double_chin")) {
                    binding.ivMonthly.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("double_chin_6months")) {
                    binding.ivSixMonths.visibility = View.VISIBLE
                }
                if (activeSubscriptionsG.contains("double_chin_yearly")) {
                    binding.ivYearly.visibility = View.VISIBLE
                }
                Log.d("hum hain", "2")
            }
        }


    }

    /**
     * Posts a count of 8 and the plan name to the view model, feeds whatever jawlineExercises
     * emits into the adapter, then shows the reused dialog. postValue delivers on the main thread
     * later, so the list may fill in after the dialog appears.
     */
    private fun showExerciseDialog(exerciseType: String) {
        viewModel.numberOfExercises.postValue(8)
        viewModel.exerciseType.postValue(exerciseType)
        viewModel.jawlineExercises.observe(this) {
            adapter.submitList(it)
        }

        // Inside this block, adapter means the RecyclerView's property, so the activity's adapter
        // must be reached through this@PremiumScreenAtStart.
        with(dialogBinding.rvExercise) {
            setHasFixedSize(true)
            adapter = this@PremiumScreenAtStart.adapter
            layoutManager = LinearLayoutManager(this@PremiumScreenAtStart)
        }

        dialogBinding.tvTitle.text = exerciseType
        dialogBinding.ivCancel.setOnClickListener {
            // Cancelling only hides the dialog; the lazily built instance is kept and shown again
            // on the next tap.
            dialog.cancel()
        }
        dialog.show()
    }

}
