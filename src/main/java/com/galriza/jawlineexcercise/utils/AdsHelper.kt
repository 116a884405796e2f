/*
 * Gates each ad placement behind a premium check and drives native, banner, app-open and
 * interstitial ads from one process-wide singleton. Native ads for the language and exit screens
 * are requested on an IO coroutine, published through LiveData, and retried on failure until a
 * per-placement budget runs out. The app-open flow starts a load, then polls the shared isAdLoaded
 * flag with a countdown timer and either shows the ad or falls through to the caller's callback.
 * Interstitials are rationed by click counters: only some clicks open a loading screen, wait
 * briefly and show the ad, and a busy flag drops clicks that arrive while one is still being
 * handled.
 */
package com.galriza.jawlineexcercise.utils

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.nativead.NativeAd
import com.gracetech.ads.core.AdStateListener
import com.gracetech.ads.core.OnShowAdCompleteListener
import com.gracetech.ads.core.loadInterstitial
import com.gracetech.ads.core.preLoadNative
import com.gracetech.ads.core.showAdmobBanner
import com.gracetech.ads.core.showAdmobCollapseAbleBanner
import com.gracetech.ads.core.showInterstitial
import com.gracetech.ads.utils.AdsUtil
import com.gracetech.ads.utils.beGone
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.ui.adLoading.AdLoadingIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdsHelper {
    /**
     * Counts exercise clicks since the last shown interstitial and is tested modulo
     * currentClickThreshold, so it must be reset whenever the threshold changes.
     */
    private var CLICKS = 0
    private var MAX_CLICKS = 4
    private var MAX_CLICKS_GUIDES = 3
    /**
     * Starts at 2, so the first guide click raises it to 3, which is divisible by
     * MAX_CLICKS_GUIDES and shows an ad at once; after that, only every third click shows one.
     */
    private var CLICKS_GUIDES = 2
    /**
     * Set on entry and cleared only by finishProcess, so a click arriving mid-flow is dropped and
     * its callback never runs.
     */
    private var clickInProgress = false
    private var clickInProgress_guide = false
    /**
     * Restores the first-ad threshold of 3 and zeroes the counter.
     */
    fun resetClickCount() {
        currentClickThreshold=INITIAL_CLICK_THRESHOLD
        CLICKS = 0
    }
     private const val INITIAL_CLICK_THRESHOLD = 3 // First interstitial
     private const val REGULAR_CLICK_THRESHOLD = 4    // Subsequent interstitials
    /**
     * Starts at 3 and becomes 4 after the first shown interstitial: clicks 1 and 2 pass straight
     * through, click 3 shows an ad, and after that each 4th click does.
     */
    private var currentClickThreshold = INITIAL_CLICK_THRESHOLD

    fun loadLanguageNativeAd(activity: Activity) {
        if (AdsUtil.isPremiumUser()) {
            return
        }

        // Skips the request when an ad is already held in preLoadLanguageNative, so repeated calls
        // do not stack loads.
        CoroutineScope(Dispatchers.IO).launch {
            EventsLogger.logEvent("language_native_ad_requested")
            val nativeAd = preLoadLanguageNative.value
            if (nativeAd == null) {
                val adId = activity.getString(R.string.nativeIdLang)
                // A success posts the ad and refills the budget to 3; failures count it down, 3 to
                // 2 retry, 2 to 1 retry, 1 to 0 stop, giving at most three attempts per budget.
                preLoadNative(
                    activity,
                    adId,
                    onNativeAdLoaded = { ad ->
                        EventsLogger.logEvent("language_native_ad_loaded")
                        preLoadLanguageNative.postValue(ad)
                        langMaxRetry = 3
                    },
                    onNativeAdFailed = {
                        langMaxRetry--
                        if (langMaxRetry > 0) {
                            // The retry goes through the public entry, so the premium check and
                            // the cached-ad check run again.
                            loadLanguageNativeAd(activity)
                        }
                    }
                )
            }
        }
    }

    /**
     * While this holds an ad, both native load calls for this placement return without requesting.
     */
    val preLoadLanguageNative: MutableLiveData<NativeAd> by lazy { MutableLiveData<NativeAd>() }
    var langMaxRetry: Int = 3


    //  Exit Native Ad
    val preLoadExitNative: MutableLiveData<NativeAd> by lazy { MutableLiveData<NativeAd>() }
    /**
     * Same flow as the language ad, with its own LiveData, ad id and retry budget.
     */
    fun loadExitNativeAd(activity: Activity) {
        if (AdsUtil.isPremiumUser()) {
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            EventsLogger.logEvent("exit_native_ad_requested")
            val nativeAd = preLoadExitNative.value
            if (nativeAd == null) {
                val adId = activity.getString(R.string.nativeIdExit)
                preLoadNative(
                    activity,
                    adId,
                    onNativeAdLoaded = { ad ->
                        EventsLogger.logEvent("exit_native_ad_loaded")
                        preLoadExitNative.postValue(ad)
                        langMaxRetryExit = 3
                    },
                    onNativeAdFailed = {
                        langMaxRetryExit--
                        if (langMaxRetryExit > 0) {
                            loadExitNativeAd(activity)
                        }
                    }
                )
            }
        }
    }

    var langMaxRetryExit: Int = 3

    /**
     * Premium users get the container hidden instead of a banner.
     */
    fun showCollapseBanner(activity: Activity, frameLayout: FrameLayout) {
        if (AdsUtil.isPremiumUser()) {
            frameLayout.beGone()
            return
        }
        val bannerId = activity.getString(R.string.collapseAdHome)
        activity.showAdmobCollapseAbleBanner(
            bannerId,
            frameLayout, "bottom",
        )
    }

    // Initialize AppOpenAdManager only once and lazily
    private val appOpenAd: AppOpenAdManager by lazy { AppOpenAdManager() }
    fun loadAppOpenAd(activity: Activity, callBack: () -> Unit) {
        // A second call while a load is pending is ignored, and its callback is never invoked.
        if (isAppOpenLoading) {
            return
        }
        isAppOpenLoading = true
        if (AdsUtil.isPremiumUser()) {
            // Premium users still wait 3 seconds on the main thread before the callback runs.
            Handler(Looper.getMainLooper()).postDelayed({
                isAppOpenLoading = false
                callBack()
            }, 3000)
            return
        }
        appOpenAd.appOpenAdId = activity.getString(R.string.appOpenId)
        // Cleared before loading so the timer reacts only to this load's result; a leftover true
        // would show an ad at the first tick.
        isAdLoaded = null

        appOpenAd.loadAd(activity) {
            isAdLoaded = it
            isAppOpenLoading = false
        }
        // On success the ad is shown and the callback runs after it completes; on failure or
        // timeout the callback runs directly.
        startTimer(object : AdStateListener {
            override fun adLoaded() {
                EventsLogger.logEvent("App_open_ad_loaded")
                isAppOpenLoading = false
                showAppOpenAd(activity, callBack)
            }

            override fun adFailed() {
                EventsLogger.logEvent("App_open_ad_failed")
                isAppOpenLoading = false
                callBack.invoke()
            }
        })
    }

    /**
     * Polls isAdLoaded once a second for up to 16 seconds. Example: a result recorded at 4.2 s is
     * acted on at the next tick, about 5 s. Calling cancel stops later ticks and onFinish, so the
     * listener fires once.
     */
    private fun startTimer(listener: AdStateListener) {
        // Timer to track ad load status
        countDownTimer = object : CountDownTimer(16000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Check if the ad is loaded
                if (isAdLoaded != null) {
                    // Read into a local before cancelling, so the branch uses the value seen at
                    // this tick.
                    val finalIsAdLoaded = isAdLoaded!!
                    cancel()    // Stop the timer once the ad is loaded or failed
                    if (finalIsAdLoaded) {
                        listener.adLoaded()
                    } else {
                        listener.adFailed()
                    }
                }
            }

            override fun onFinish() {
                // Timer finished without ad loading, consider it failed
                EventsLogger.logEvent("App_open_load_timeout")
                listener.adFailed()
            }
        }.start()
    }

    var countDownTimer: CountDownTimer? = null
    var isAdLoaded: Boolean? = null
    var isAppOpenLoading = false
    /**
     * The callback is handed to the manager and runs when it reports the show as complete.
     */
    fun showAppOpenAd(activity: Activity, callBack: () -> Unit) {
        appOpenAd.showAdIfAvailable(activity = activity, object : OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                callBack.invoke()  // Call the completion callback after the ad is shown
            }
        })  // Pass the callback to the showAdIfAvailable method
    }

    /**
     * Runs on the main dispatcher because it touches views; premium users get both the banner
     * frame and its container hidden.
     */
    fun loadGuideBannerAd(activity: Activity, frameLayout: FrameLayout, container: FrameLayout) {
        CoroutineScope(Dispatchers.Main).launch {
            if (AdsUtil.isPremiumUser()) {
                frameLayout.beGone()
                container.beGone()
                return@launch
            }
            val bannerId = activity.getString(R.string.bannerIdGuide)
            showAdmobBanner(
                activity, bannerId, frameLayout,
                adOnLoaded = {
                    EventsLogger.logEvent("Banner_Ad_Loaded")
                },
                adOnFailed = {
                    EventsLogger.logEvent("Banner_Ad_Failed $it")
                }
            )
        }
    }

    /**
     * Same as the guide banner, using the videos banner id.
     */
    fun loadVideosBannerAd(activity: Activity, frameLayout: FrameLayout, container: FrameLayout) {
        CoroutineScope(Dispatchers.Main).launch {
            if (AdsUtil.isPremiumUser()) {
                frameLayout.beGone()
                container.beGone()
                return@launch
            }
            val bannerId = activity.getString(R.string.bannerIdVideos)
            showAdmobBanner(
                activity, bannerId, frameLayout,
                adOnLoaded = {
                    EventsLogger.logEvent("Banner_Ad_Loaded")
                },
                adOnFailed = {
                    EventsLogger.logEvent("Banner_Ad_Failed $it")
                }
            )
        }
    }
    /**
     * Same pattern for onboarding, with its own banner id and event names.
     */
    fun loadBannerAdOnBoard(activity: Activity, frameLayout: FrameLayout, container: FrameLayout) {
        CoroutineScope(Dispatchers.Main).launch {
            if (AdsUtil.isPremiumUser()) {
                frameLayout.beGone()
                container.beGone()
                return@launch
            }
            val bannerId = activity.getString(R.string.bannerId)
            showAdmobBanner(
                activity, bannerId, frameLayout,
                adOnLoaded = {
                    EventsLogger.logEvent("Banner_Ad_Loaded_OnBoard")
                },
                adOnFailed = {
                    EventsLogger.logEvent("Banner_Ad_Failed_Onboard $it")
                }
            )
        }
    }

    /**
     * The counter is raised before the modulo test. Example with threshold 3: clicks 1 and 2 call
     * back at once, and click 3 opens the loading screen and, 1300 ms later, requests the
     * interstitial.
     */
    fun showInterstitialAd(activity: Activity, callBack: () -> Unit): Unit = with(activity) {
        if (clickInProgress) {
            return
        }
        clickInProgress = true
        val finishProcess = {
            callBack()
            clickInProgress = false
        }

        if (AdsUtil.isPremiumUser()) {
            finishProcess()
            return
        }

        CLICKS++
        Log.d("current clicks", "${CLICKS}total:$currentClickThreshold")
        if (CLICKS % currentClickThreshold != 0) {
            finishProcess()
            return
        }
        val intent = Intent(this, AdLoadingIndicator::class.java)
        startActivityForResult(intent, ADS_LOADING_REQUEST_CODE)

        Handler(Looper.getMainLooper()).postDelayed({
            val interstitialId = getString(R.string.interstitialAdExercise)
            showInterstitial(this, bannerId = interstitialId, mustShow = true) {
                // A failed show steps the counter back, e.g. from 3 to 2, so the next click tries
                // again; a shown ad zeroes the counter and moves to the threshold of 4.
                if (!it) {
                    CLICKS--
                } else {
                    EventsLogger.logEvent("Interstitial Ad Shown on click: $CLICKS")
                    // After first ad, switch to regular frequency and reset counter
                    currentClickThreshold = REGULAR_CLICK_THRESHOLD
                    CLICKS = 0
                }
                // The loading screen is closed by its request code before the callback, so the
                // caller proceeds only after the ad result arrives.
                finishActivity(ADS_LOADING_REQUEST_CODE)
                finishProcess()
            }
        }, delay)
    }
    /**
     * Shared by both interstitial flows to open and close the loading screen.
     */
    private const val ADS_LOADING_REQUEST_CODE = 123
    private const val delay: Long = 1300
     /**
      * Differs from showInterstitialAd: the divisor is fixed at MAX_CLICKS_GUIDES, and a shown ad
      * does not reset CLICKS_GUIDES, so ads keep falling on multiples of 3.
      */
     fun showInterstitialAdGuide(activity: Activity, callBack: () -> Unit): Unit = with(activity) {
        if (clickInProgress_guide) {
            return
        }
        clickInProgress_guide = true
        val finishProcess = {
            callBack()
            clickInProgress_guide = false
        }

        if (AdsUtil.isPremiumUser()) {
            finishProcess()
            return
        }
        CLICKS_GUIDES++
        if (CLICKS_GUIDES % MAX_CLICKS_GUIDES != 0) {
             finishProcess()
            return
        }

        val intent = Intent(this, AdLoadingIndicator::class.java)
        startActivityForResult(intent, ADS_LOADING_REQUEST_CODE)

        Handler(Looper.getMainLooper()).postDelayed({
            val interstitialId = getString(R.string.interstitialAdGuide)
            showInterstitial(this, interstitialId, true) {
                if (!it) {
                    CLICKS_GUIDES--
                } else {
                    EventsLogger.logEvent("Interstitial Guidelines Ad Shown click: $CLICKS_GUIDES")
                }
                // Inside with(activity) this sets the result on the calling activity, not on the
                // loading screen.
                setResult(Activity.RESULT_OK)
                finishActivity(ADS_LOADING_REQUEST_CODE)
                finishProcess()
            }
        }, delay)
    }

    /**
     * Loads the same id that showInterstitialAd later shows.
     */
    fun preloadInterstitialAd(activity: Activity) {
        if (!AdsUtil.isPremiumUser()) {
            val bannerId = activity.getString(R.string.interstitialAdExercise)
            loadInterstitial(activity, bannerId) {
                EventsLogger.logEvent("Interstitial Ad Loaded? $it")
            }
        }
    }
     /**
      * Loads the id used by showInterstitialAdGuide.
      */
     fun preloadInterstitialAd_Guide(activity: Activity) {
        if (!AdsUtil.isPremiumUser()) {
            val bannerId = activity.getString(R.string.interstitialAdGuide)
            loadInterstitial(activity, bannerId) {
                EventsLogger.logEvent("Interstitial Ad Loaded? $it")
            }
        }
    }
     /**
      * Sets MAX_CLICKS to 3 whatever activity is passed.
      */
     fun initializeMaxClicks(activity: Activity) {
        MAX_CLICKS = 3
    }

    /**
     * Zeroes the counter but keeps currentClickThreshold; after the first ad it stays at 4, unlike
     * resetClickCount.
     */
    fun resetClicks() {
        CLICKS = 0
    }
}
