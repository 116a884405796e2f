/*
 * Binds date strings in yyyy-MM-dd form to day cells that show the abbreviated weekday and the
 * two-digit day of month, and highlights the cell whose string equals the current selection. The
 * selection starts as defaultDate and changes only through updateSelectedDate, which redraws every
 * row. A tap only reports the date through onDateClick, so the highlight moves only when the
 * caller then calls updateSelectedDate.
 */
package com.galriza.jawlineexcercise.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ItemDayHistoryBinding
import java.text.SimpleDateFormat
import java.util.Locale

class DateAdapter(
    private var dates: List<String>,
    private val defaultDate: String?,
    private val onDateClick: (String) -> Unit
) : RecyclerView.Adapter<DateAdapter.DateViewHolder>() {

    /**
     * Matched by plain string equality, so a null selection highlights no row.
     */
    private var selectedDate: String? = defaultDate

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val binding = ItemDayHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val date = dates[position]
        val isSelected = date == selectedDate
        holder.bind(date, isSelected, onDateClick)
    }

    override fun getItemCount(): Int = dates.size

    /**
     * Every row is rebound because the old and new highlighted positions are not tracked.
     */
    fun updateSelectedDate(newDate: String) {
        selectedDate = newDate
        notifyDataSetChanged()
    }

    class DateViewHolder(val binding: ItemDayHistoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: String, isSelected: Boolean, onDateClick: (String) -> Unit) {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // A string not in yyyy-MM-dd form makes parse throw, and this row fails to bind.
            val parsedDate = dateFormat.parse(date)!!
            val dayFormat = SimpleDateFormat("EEE", Locale.getDefault()) // Abbreviated day name (e.g., Mon)
            // Zero-padded, so day 7 is shown as "07".
            val dateNumberFormat = SimpleDateFormat("dd", Locale.getDefault()) // Day of month (e.g., 21)

            val dayName = dayFormat.format(parsedDate)
            val dateNumber = dateNumberFormat.format(parsedDate)

            binding.dayName.text = dayName
            binding.date.text = dateNumber

            // Both branches set the background and both colours because holders are recycled;
            // setting only the selected style would leave a reused cell highlighted.
            if (isSelected) {
                binding.date.setBackgroundResource(R.drawable.bg_history_day_selected)
                binding.dayName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.selected_day))
                binding.date.setTextColor(ContextCompat.getColor(binding.root.context, R.color.selected_date))
            } else {
                binding.date.setBackgroundResource(R.drawable.bg_history_day_un_selected)
                binding.dayName.setTextColor(ContextCompat.getColor(binding.root.context, R.color.un_selected_day))
                binding.date.setTextColor(ContextCompat.getColor(binding.root.context, R.color.un_selected_date))
            }

            // The listener is replaced on each bind so that it reports this row's date rather than
            // the date of an earlier bind.
            itemView.setOnClickListener {
                onDateClick(date)
            }
        }
    }
}
