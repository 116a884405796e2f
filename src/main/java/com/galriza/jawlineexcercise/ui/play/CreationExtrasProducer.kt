/*
 * Extends Lambda with arity 0 and implements () -> CreationExtras, so it fits anywhere such a
 * function is expected. It holds the activity so it can read the activity's default extras when
 * the producer gives nothing.
 */
package com.galriza.jawlineexcercise.ui.play

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies creation extras for building a ViewModel. The producer is called on each invoke, not at
 * construction.
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    // Falls back to the activity's default extras when no producer is given or it yields null
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
