/*
 * Splash screen that blocks back presses, starts loading exercise data and draws its two images,
 * then uses the purchase check to drive everything else. When verifyInApp reports back, work moves
 * to Main to show or hide the ad notice. The consent form runs only if it has not been recorded,
 * and then ads are preloaded. Once the app-open ad callback fires, moveToNextScreen picks the
 * first unfinished setup screen, or else home or the purchase screen, and finishes this activity.
 * Nothing navigates until that callback runs.
 */
package com.galriza.jawlineexcercise.ui.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.gracetech.ads.utils.AdsUtil
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.billing.BillingSetupListener
import com.galriza.jawlineexcercise.billing.InAppHandler
import com.galriza.jawlineexcercise.databinding.ActivityIntroBinding
import com.galriza.jawlineexcercise.funnel.FirebaseEvent
import com.galriza.jawlineexcercise.inapp.InAppPurchaseScreen
import com.galriza.jawlineexcercise.jawlineviewmodel.JawlineViewModel
import com.galriza.jawlineexcercise.ui.gender.GenderActivity
import com.galriza.jawlineexcercise.ui.home.HomeActivity
import com.galriza.jawlineexcercise.ui.language.LanguageActivity
import com.galriza.jawlineexcercise.ui.onboarding.OnboardingActivity
import com.galriza.jawlineexcercise.utils.AdsHelper
import com.galriza.jawlineexcercise.utils.ConsentFormManager
import com.galriza.jawlineexcercise.utils.JawlinePrefs
import com.galriza.jawlineexcercise.utils.PrefManager
import com.galriza.jawlineexcercise.utils.Util
import com.galriza.jawlineexcercise.utils.setStatusBarColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class IntroActivity : Hilt_IntroActivity(), PurchasesUpdatedListener, BillingSetupListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use shares that one layout.
     */
    internal val binding by lazy { ActivityIntroBinding.inflate(layoutInflater) }
    private val TAG = "ConsentMasla"
    private val viewModel: JawlineViewModel by viewModels()
    val prefManager: PrefManager by lazy { PrefManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        actionBar?.hide()

        enableEdgeToEdge()

        // Runs before setContentView, so any locale it applies is already in place when the layout
        // inflates.
        Util.loadLocale(this@IntroActivity)

        setContentView(binding.root)

        // Needed because edge-to-edge lets content draw under the system bars; padding clSplash by
        // the bar insets keeps its children clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clSplash) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        FirebaseEvent.logEvent("SPLASH_SCREEN_ON_CREATE")

        AdsHelper.resetClickCount()
        // Only this call leads on to navigation; getData and setupViews run right after it without
        // waiting for its result.
        verifyInAppPurchase()
        getData()
        setupViews()
        setupListeners()
    }

    fun startTheFlow() {
        AdsHelper.preloadInterstitialAd(this@IntroActivity)
        AdsHelper.preloadInterstitialAd_Guide(this@IntroActivity)
        // The language native ad is preloaded only while the isFirstTime39 flag reads true.
        if (prefManager.getBoolean("isFirstTime39")){
            AdsHelper.loadLanguageNativeAd(this@IntroActivity)
        }
        // Navigation happens only inside this callback, so with back disabled the splash stays up
        // until AdsHelper invokes it.
        AdsHelper.loadAppOpenAd(this) {
            moveToNextScreen()
        }
    }

    private fun getData() {
        viewModel.getJawlineExercises()
    }

    private fun setupViews() {
        setStatusBarColor(
            ContextCompat.getColor(this,R.color.purple_400),
            false)

        binding.apply {
            Glide.with(root)
                .load(R.drawable.ic_background_spiral)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivBackground)

            Glide.with(root)
                .load(R.drawable.img_splash)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(acivSplash)
        }
    }

    private var loadingDialog: AlertDialog? = null
    private fun setupListeners() {
        onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    private fun moveToNextScreen() {
        // Checks run in order and the first true branch wins. If the gender flag is true but the
        // language flag is false, LanguageActivity opens whatever the premium state. Premium
        // status only matters once all three flags are true.
        val nextActivity = when {
            !JawlinePrefs.getBoolean(this, "isGenderScreenShown", false) -> GenderActivity::class.java
            !JawlinePrefs.getBoolean(this, "isLanguageScreenShown", false) -> LanguageActivity::class.java
            !JawlinePrefs.getBoolean(this, "isOnboardingScreenShown", false) -> OnboardingActivity::class.java
            AdsUtil.isPremiumUser() -> HomeActivity::class.java
            else -> InAppPurchaseScreen::class.java
        }

        startActivity(Intent(this, nextActivity))
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    /**
     * Enabled from creation and registered in setupListeners, so it consumes every back press
     * while the splash is shown.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing to disable back button
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseEvent.logEvent("SPLASH_SCREEN_ON_DESTROY")
    }

    private fun verifyInAppPurchase(){
        // The callback's thread is not shown, so work is moved to Main before views are touched,
        // in this screen's scope, so a result that comes after it is destroyed is dropped.
        // The ad message shows only when verification reports false.
        InAppHandler(this, this).verifyInApp {
            lifecycleScope.launch(Dispatchers.Main) {
                if (!it){
                    binding.tvAdMessage.visibility = View.VISIBLE
                }else{
                    binding.tvAdMessage.visibility = View.GONE
                }

                // The flag is saved whatever canRequestAds holds, so the form is requested at most
                // once per saved preference, and the flow continues either way.
                if (!prefManager.getBoolean("isConsentTaken", false)) {
                    val consentFormManager = ConsentFormManager(this@IntroActivity)
                    consentFormManager.requestConsentForm { canRequestAds ->
                        prefManager.saveBoolean("isConsentTaken", true)
                        startTheFlow()
                    }
                } else {
                    startTheFlow()
                }
            }
        }
    }

    /**
     * This activity is handed to InAppHandler as both listeners, yet it reacts to neither
     * callback; only the verifyInApp result drives the screen.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {

    }

    override fun onBillingSetupFinished(success: Boolean) {

    }

}
