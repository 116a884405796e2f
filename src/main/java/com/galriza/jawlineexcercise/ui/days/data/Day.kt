/*
 * Holds a day's id, display name and mutable selection flag.
 */
package com.galriza.jawlineexcercise.ui.days.data

data class Day(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false) {
}
