/*
 * A zero-argument function object, a Lambda of arity 0, that hands back the activity's default
 * ViewModel factory, so a ViewModel lookup can take its factory from the activity.
 */
package com.galriza.jawlineexcercise.ui.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    /**
     * Returns the activity's default ViewModel factory, read afresh on each call.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
