/*
 * Runs action only if at least throttleTime milliseconds have passed since the last run by any
 * caller.
 */
package com.galriza.jawlineexcercise.utils

private var lastActionTime: Long = 0

fun onThrottledAction(throttleTime: Long = 1000, action: () -> Unit) {
    if (System.currentTimeMillis() - lastActionTime >= throttleTime) {
        lastActionTime = System.currentTimeMillis()
        action()
    }
}
