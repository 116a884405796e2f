// Stand-in for Google's User Messaging Platform (com.google.android.ump), not served here. No
// consent service is reached: the consent info update succeeds with consent not required and ads
// allowed, no form is available, so loading one fails with "no form", and the privacy options form
// closes with no error. Listeners are called on the main thread.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) {
        onMain { onFailure.onConsentFormLoadFailure(FormError("No available form")) }
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity, onDismissed: ConsentForm.OnConsentFormDismissedListener) {
        onMain { onDismissed.onConsentFormDismissed(null) }
    }

    internal fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }
}

class ConsentInformation internal constructor() {
    var consentStatus: Int = ConsentStatus.UNKNOWN
        private set
    var privacyOptionsRequirementStatus: Int = PrivacyOptionsRequirementStatus.UNKNOWN
        private set
    val isConsentFormAvailable: Boolean
        get() = false

    fun canRequestAds(): Boolean =
        consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        consentStatus = ConsentStatus.NOT_REQUIRED
        privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED
        UserMessagingPlatform.onMain { onSuccess.onConsentInfoUpdateSuccess() }
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    object PrivacyOptionsRequirementStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

class ConsentRequestParameters private constructor(val tagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var tagForUnderAgeOfConsent = false

        fun setTagForUnderAgeOfConsent(tag: Boolean): Builder = apply { tagForUnderAgeOfConsent = tag }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(tagForUnderAgeOfConsent)
    }
}

/** No form is ever available here, so none is handed out. */
interface ConsentForm {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val message: String)
