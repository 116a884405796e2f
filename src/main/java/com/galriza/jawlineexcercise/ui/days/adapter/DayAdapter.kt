/*
 * Shows a list of Day items as cards, highlighting the selected ones and passing taps to one
 * optional listener. DayComparator lets ListAdapter diff each submitted list: items are matched by
 * id and redrawn when any field differs. Each holder sets its click handler once, when it is
 * created, and looks up the current item at tap time, so the callback gets the item shown now
 * rather than the one first bound. Nothing here changes selection; callers submit a new list with
 * updated isSelected values.
 */
package com.galriza.jawlineexcercise.ui.days.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ItemDayBinding
import com.galriza.jawlineexcercise.ui.days.data.Day

class DayAdapter : ListAdapter<Day, DayAdapter.DayViewHolder>(DayComparator()) {

    private class DayComparator : DiffUtil.ItemCallback<Day>() {
        override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
            // Identity is the id alone, so a day whose name changes but keeps its id is updated in
            // place rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
            // Data class equality compares id, name and isSelected, so a change in selection alone
            // is enough to rebind the row.
            return oldItem == newItem
        }
    }

    // Interface for click listeners
    interface OnDayClickListener {
        fun onDayClick(position: Int, day: Day)
    }

    // Private variable to hold the listener
    private var listener: OnDayClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val binding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = getItem(position)
        holder.bind(day)
    }
    /**
     * Only one listener is kept; a later call replaces the earlier one, and until one is set, taps
     * do nothing.
     */
    fun setOnDayClickListener(listener: OnDayClickListener) {
        this.listener = listener
    }


    inner class DayViewHolder(private val binding: ItemDayBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // layoutPosition is NO_POSITION while the holder is being removed, and in that
                // case the tap is dropped.
                val position = layoutPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onDayClick(position, getItem(position))
                }
            }
        }

        /**
         * Both branches set both colors because holders are reused; without the else branch, a
         * recycled card would keep the selected colors.
         */
        fun bind(day: Day) {
            binding.apply {
                mtvDay.text = day.name

                if (day.isSelected) {
                    mcvDay.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.purple_500))
                    mtvDay.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                } else {
                    mcvDay.setCardBackgroundColor(ContextCompat.getColor(root.context, R.color.transparent))
                    mtvDay.setTextColor(ContextCompat.getColor(root.context, R.color.black))
                }
            }
        }
    }
}
