/*
 * A zero-argument function object, a Lambda of arity 0, whose invoke returns the activity's
 * viewModelStore, for code that needs the store in the form of a lambda.
 */
package com.galriza.jawlineexcercise.ui.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * ViewModels live in the activity's store, so they outlast configuration changes.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
