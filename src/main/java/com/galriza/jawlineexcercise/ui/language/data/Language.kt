/*
 * Holds one language row's fields and its mutable selection flag.
 */
package com.galriza.jawlineexcercise.ui.language.data

data class Language(val id: Int, val name: String, val code: String, val flag: Int, var isSelected: Boolean = false)
