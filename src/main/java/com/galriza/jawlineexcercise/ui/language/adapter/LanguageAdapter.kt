/*
 * Binds each Language to a row showing its flag, its name, a checkbox and a background chosen by
 * isSelected. Row clicks and checkbox clicks both go to the one listener, with the position and
 * the item. The adapter never changes a selection itself, so the activity must update its list and
 * submit it again for the check to move.
 */
package com.galriza.jawlineexcercise.ui.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ItemLanguageBinding
import com.galriza.jawlineexcercise.ui.language.data.Language

/**
 * Shows the list LanguageActivity submits: every language, or the result of its search. The row
 * of a language marked isSelected is shown checked.
 */
class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Empty until the first submitList, so no rows show before then.
     */
    private var languages: List<Language> = emptyList()

    interface OnLanguageClickListener {
        fun onLanguageClick(position: Int, language: Language)
    }

    /**
     * Null until set; clicks before then are ignored.
     */
    private var listener: OnLanguageClickListener? = null

    fun setOnLanguageClickListener(listener: OnLanguageClickListener) {
        this.listener = listener
    }

    /**
     * The list is kept by reference and shown at once, so positions match the caller's list.
     */
    fun submitList(list: List<Language>) {
        languages = list
        // The whole list is redrawn because a new list can differ in size and order, as search
        // results do.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun getItemCount(): Int = languages.size

    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The checkbox reports the same click as the row, so the activity decides the
            // selection either way.
            val onClick = { _: View ->
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The position is read at click time, and NO_POSITION, reported while the row
                    // is not laid out, is skipped; the item comes from whichever list is held at
                    // that moment.
                    listener?.onLanguageClick(position, languages[position])
                }
            }
            binding.root.setOnClickListener(onClick)
            binding.mcbLanguage.setOnClickListener(onClick)
        }

        fun bind(language: Language) {
            binding.apply {
                acivLanguage.setImageResource(language.flag)
                mtvLanguage.text = language.name
                // Both states are set because holders are recycled.
                mcbLanguage.isChecked = language.isSelected
                root.setBackgroundResource(
                    if (language.isSelected) R.drawable.bg_language_selected else R.drawable.bg_language_unselected
                )
            }
        }
    }
}
