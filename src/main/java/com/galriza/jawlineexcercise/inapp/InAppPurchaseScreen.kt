/*
 * Screen offering the in-app purchase. On creation it starts the billing flow through
 * InAppHandler, shows the price that handler publishes, and sends buy clicks to it. Cancel,
 * continue-with-ads and back all open HomeActivity. Analytics events are logged for the screen and
 * for each click, but not for back. The handler is cleared when the activity is destroyed.
 */
package com.galriza.jawlineexcercise.inapp

import android.content.Intent
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.galriza.jawlineexcercise.billing.InAppHandler
import com.galriza.jawlineexcercise.databinding.ActivityInAppPurchaseBinding
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.utils.EventsLogger

class InAppPurchaseScreen : AppCompatActivity() {
    private lateinit var binding: ActivityInAppPurchaseBinding
    /**
     * Lazy, so the handler is built on first use in onCreate, after the activity exists; the
     * activity is passed in both roles.
     */
    private val billingManager by lazy { InAppHandler(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventsLogger.logEvent("InApp_Purchase_Screen")
        binding = ActivityInAppPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        billingManager.initPurchase()
        // Observer is bound to this activity's lifecycle, so price updates stop once it is
        // destroyed.
        billingManager.price.observe(this){
            binding.tvPrice.text=it
        }
        binding.cvBuyNow.setOnClickListener {
            EventsLogger.logEvent("Purchase_btn_clicked")
            billingManager.onItemClick()
        }
        binding.ivCancel.setOnClickListener {
            EventsLogger.logEvent("Purchase_close_clicked")
            startActivity(Intent(this,HomeActivity::class.java))
        }
        binding.cvContinuewithAds.setOnClickListener {
            EventsLogger.logEvent("Purchase_continue_with_ads_clicked")
            startActivity(Intent(this,HomeActivity::class.java))
        }
        // Back does not finish this screen; HomeActivity is started on top and this activity stays
        // on the back stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@InAppPurchaseScreen,HomeActivity::class.java))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.clear()
    }
}
