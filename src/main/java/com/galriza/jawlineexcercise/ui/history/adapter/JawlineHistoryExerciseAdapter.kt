/*
 * Shows history exercise entries, each with a title, a duration in seconds, a thumbnail loaded by
 * Glide and a delete icon. The adapter keeps the MutableList it is given and changes it in place.
 * updateData replaces its contents and deleteItem removes one entry. Tapping the delete icon only
 * reports the entry through onDeleteClick; the row goes away only when the caller calls
 * deleteItem. Tapping a row passes the whole list and that row's position to onItemClick.
 */
package com.galriza.jawlineexcercise.ui.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galriza.jawlineexcercise.databinding.ItemHistoryBinding
import com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise

class JawlineHistoryExerciseAdapter(
    private var exercises: MutableList<JawlineHistoryExercise>,
    private val onDeleteClick: (JawlineHistoryExercise) -> Unit,
    private val onItemClick: (List<JawlineHistoryExercise>, Int) -> Unit
) : RecyclerView.Adapter<JawlineHistoryExerciseAdapter.ExerciseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val binding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ExerciseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        holder.bind(exercises[position], onDeleteClick, onItemClick, exercises)
    }

    override fun getItemCount(): Int = exercises.size

    fun updateData(newExercises: List<JawlineHistoryExercise>) {
        exercises.clear()
        exercises.addAll(newExercises)
        notifyDataSetChanged()
    }

    /**
     * indexOf matches by equals and finds the first equal entry only; an entry that is not in the
     * list is ignored.
     */
    fun deleteItem(exercise: JawlineHistoryExercise) {
        val position = exercises.indexOf(exercise)
        if (position != -1) {
            exercises.removeAt(position)
            // Animates the removal and shifts the positions of the rows after it down by one.
            notifyItemRemoved(position)
        }
    }

    class ExerciseViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            exercise: JawlineHistoryExercise,
            onDeleteClick: (JawlineHistoryExercise) -> Unit,
            onItemClick: (List<JawlineHistoryExercise>, Int) -> Unit,
            exercises: List<JawlineHistoryExercise>
        ) {
            // A null title leaves the text empty.
            binding.mtvTitle.text = exercise.title?.capitalizeFirstLetterOfEachWord()
            binding.mtvDuration.text = "Duration: ${exercise.duration} s"

            Glide.with(binding.acivExercise.context)
                .load(exercise.thumbnail)
                .into(binding.acivExercise)

            binding.ivDelete.setOnClickListener {
                onDeleteClick(exercise)
            }

            itemView.setOnClickListener {
                // Read at click time rather than bind time, so it reflects removals made after the
                // bind; it can be RecyclerView.NO_POSITION (-1) while a layout is pending.
                val position = adapterPosition
                onItemClick(exercises, position)
            }
        }
        private fun String.capitalizeFirstLetterOfEachWord(): String {
            // Uppercases only a lowercase ASCII letter at the start of a word and leaves every
            // other letter as it is, so "cHIN tuck" becomes "CHIN Tuck".
            return replace("\\b[a-z]".toRegex()) { it.value.uppercase() }
        }
    }
}
