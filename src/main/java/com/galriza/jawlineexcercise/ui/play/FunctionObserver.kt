/*
 * Each LiveData change calls the wrapped function with the new value.
 */
package com.galriza.jawlineexcercise.ui.play

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to a LiveData Observer. Two adapters wrapping the same function are equal and
 * share a hash code.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * LiveData finds observers by equality, so removing or re-adding an observer through a fresh
     * adapter of the same function reaches the one registered. hashCode uses the same delegate so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
