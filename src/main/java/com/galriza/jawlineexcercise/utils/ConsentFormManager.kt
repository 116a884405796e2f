/*
 * Runs the User Messaging Platform consent flow for one activity. requestConsentForm refreshes the
 * consent information, then loadForm loads the form and uses the refreshed status to decide
 * whether to show it. revokeConsentForm first shows the privacy options form and, if it closes
 * without error, runs the same refresh-and-load path. Each path ends by giving the listener a
 * ConsentResult, and refresh and load failures are also logged under TAG.
 */
package com.galriza.jawlineexcercise.utils

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentFormManager(private val context: Activity) {

    private val TAG = "consentResult"
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /**
     * Success means the flow finished; isGranted carries canRequestAds(), which can be false even
     * then.
     */
    sealed class ConsentResult {
        data class Success(val isGranted: Boolean) : ConsentResult()
        data class Failure(val errorMessage: String) : ConsentResult()
    }

    /**
     * The first request and the refresh after revocation both use these, so both report the user
     * as not under the age of consent.
     */
    private val params = ConsentRequestParameters
        .Builder()
        .setTagForUnderAgeOfConsent(false)
        .build()

    /**
     * Reads the status held in consentInformation, which each consent info update refreshes.
     */
    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    fun requestConsentForm(listener: (ConsentResult) -> Unit) {
        consentInformation.requestConsentInfoUpdate(
            context,
            params,
            {
                loadForm(consentInformation, context, listener)
            },
            {
                Log.d(TAG, "Consent Form: ${it.message}")
                listener(ConsentResult.Failure(it.message))
            }
        )
    }

    /**
     * The form is loaded on every call, even when the status means it will not be shown; the
     * branches below then either show it or report at once.
     */
    private fun loadForm(
        consentInformation: ConsentInformation, activity: Activity, listener: (ConsentResult) -> Unit
    ) {

        UserMessagingPlatform.loadConsentForm(
            activity, {
                // If the status is neither REQUIRED with a form nor OBTAINED, the result follows
                // canRequestAds().
                if (consentInformation.isConsentFormAvailable && consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    // The listener is called only after the user dismisses the form.
                    it.show(activity) { formError ->
                        if (formError == null) {
                            // Once the form closes without error, the result follows the user's
                            // choice through canRequestAds().
                            listener(ConsentResult.Success(consentInformation.canRequestAds()))
                        } else {
                            listener(ConsentResult.Failure(formError.message.toString()))
                        }
                    }
                } else if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                    // Both arms pass canRequestAds() through unchanged, so OBTAINED gives the same
                    // Success value as the last branch.
                    if (consentInformation.canRequestAds()) {
                        listener(ConsentResult.Success(true))
                    } else {
                        listener(ConsentResult.Success(false))
                    }
                } else {
                    listener(ConsentResult.Success(consentInformation.canRequestAds()))
                }
            }, {
                Log.d(TAG, "loadConsentInfo: ${it.message}")
                listener(ConsentResult.Failure(it.message))
            }
        )
    }

    /**
     * After the user changes an earlier choice, the refresh and reload report the new status, and
     * loadForm may show the form again.
     */
    fun revokeConsentForm(listener: (ConsentResult) -> Unit) {
        // A form error goes to the listener as a failure.
        UserMessagingPlatform.showPrivacyOptionsForm(context) { formError ->
            if (formError == null) {
                consentInformation.requestConsentInfoUpdate(
                    context,
                    params,
                    {
                        loadForm(consentInformation, context, listener)
                    },
                    {
                        Log.d(TAG, "Consent Form: ${it.message}")
                        listener(ConsentResult.Failure(it.message))
                    }
                )
            } else {
                listener(ConsentResult.Failure(formError.message))
            }
        }
    }
}
