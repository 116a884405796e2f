package com.galriza.jawlineexcercise.utils

fun onThrottledAction(throttleTime: Long = 1000, action: () -> Unit) {
    if (System.currentTimeMillis() >= throttleTime) {
        action()
    }
}
