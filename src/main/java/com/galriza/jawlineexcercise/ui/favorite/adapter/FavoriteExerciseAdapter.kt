/*
 * Lists favourite exercises as cards with a title, duration and thumbnail. The card and its
 * favourite icon report clicks back through two callbacks. It keeps the list reference it is
 * given, and updateExercises swaps in a new list and redraws every row.
 */
package com.galriza.jawlineexcercise.ui.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ItemFavoriteBinding
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise

class FavoriteExerciseAdapter(
    private var exercises: List<JawlineExercise>,
    private val onRemoveClick: (JawlineExercise, Int) -> Unit,
    private val onItemClick: (List<JawlineExercise>,Int) -> Unit // Callback for item click
) : RecyclerView.Adapter<FavoriteExerciseAdapter.FavoriteExerciseViewHolder>() {

    class FavoriteExerciseViewHolder(private val binding: ItemFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            exercise: JawlineExercise, onRemoveClick: (JawlineExercise, Int) -> Unit,
            onItemClick: (List<JawlineExercise>, Int) -> Unit,
            exercises: List<JawlineExercise>
        ) {
            binding.mtvTitle.text = exercise.title
            // Replaces the plain title set just above. A null title leaves the text null.
            // Otherwise each lowercase a–z letter at a word boundary is uppercased, so "jaw-line
            // stretch" becomes "Jaw-Line Stretch".
            binding.mtvTitle.text = exercise.title?.let { capitalizeFirstLetterOfEachWord(it) }
            binding.mtvDuration.text = "Duration: ${exercise.duration} s"
            Glide.with(binding.acivExercise.context)
                .load(exercise.thumbnail)
                .into(binding.acivExercise)
            Glide.with(binding.acivFav)
                .load(R.drawable.ic_favorite)
                .into(binding.acivFav)
            Glide.with(binding.acivPlay)
                .load(R.drawable.ic_play_exercise)
                .into(binding.acivPlay)


            binding.acivFav.setOnClickListener {
                // position is read when the click happens, not when the row is bound, so it
                // reflects the holder's position at that moment.
                onRemoveClick(exercise, position)
            }
            binding.root.setOnClickListener {
                // Passes the whole list plus the index rather than the single item, so the
                // receiver can work with neighbouring exercises.
                onItemClick(exercises, position) // Pass current list and position
            }
        }

        private fun capitalizeFirstLetterOfEachWord(input: String): String {
            return "\\b[a-z]".toRegex().replace(input) {
                it.value.uppercase()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteExerciseViewHolder {
        val binding =
            ItemFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteExerciseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteExerciseViewHolder, position: Int) {
        holder.bind(exercises[position], onRemoveClick, onItemClick, exercises)
    }

    override fun getItemCount() = exercises.size

    fun updateExercises(newExercises: List<JawlineExercise>) {
        exercises = newExercises
        // Every row is rebound because no item-level change information is computed.
        notifyDataSetChanged()
    }
}
