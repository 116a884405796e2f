/*
 * Displays JawlineExercise items as RecyclerView rows and forwards row taps to one optional
 * listener. A new list given to ListAdapter is diffed with ExerciseComparator, onCreateViewHolder
 * inflates a row, and onBindViewHolder hands the item to ExerciseViewHolder.bind, which sets the
 * texts and starts the Glide image loads. Taps are dropped until setOnExerciseClickListener has
 * been called.
 */
package com.galriza.jawlineexcercise.ui.exercises.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ItemExerciseBinding
import com.galriza.jawlineexcercise.retrofit.data.JawlineExercise
import java.util.Locale

class ExerciseAdapter : ListAdapter<JawlineExercise, ExerciseAdapter.ExerciseViewHolder>(
    ExerciseComparator()
) {

    /**
     * Rows with the same id count as the same item, so DiffUtil moves or updates a row instead of
     * removing and reinserting it; == (equals) then decides whether the row must be rebound.
     */
    private class ExerciseComparator : DiffUtil.ItemCallback<JawlineExercise>() {
        override fun areItemsTheSame(oldItem: JawlineExercise, newItem: JawlineExercise) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: JawlineExercise, newItem: JawlineExercise) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExerciseViewHolder {
        val binding = ItemExerciseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ExerciseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ExerciseViewHolder, position: Int) {
        val jawlineExercise = getItem(position)
        holder.bind(jawlineExercise)
    }

    inner class ExerciseViewHolder(private val binding: ItemExerciseBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The click handler is set once per holder, not in bind. It reads layoutPosition at
            // tap time, so a recycled holder reports its current row. If the row is being removed,
            // the position is NO_POSITION and the call is skipped.
            binding.root.setOnClickListener {
                val position: Int = layoutPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onExerciseClick(position, getItem(position))
                }
            }
        }

        fun bind(exercise: JawlineExercise) {
            // Only the first character is title-cased, so "chin lift" becomes "Chin lift"; a null
            // title leaves the view empty.
            binding.mtvTitle.text = exercise.title?.replaceFirstChar { firstChar ->
                if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()
            }
            binding.mtvDuration.text = binding.root.context.getString(R.string.duration_s, exercise.duration)
            val progressDrawable = CircularProgressDrawable(binding.acivExercise.context)
            progressDrawable.strokeWidth = 5f
            progressDrawable.centerRadius = 30f
            progressDrawable.setColorSchemeColors(ContextCompat.getColor(binding.acivExercise.context, R.color.purple_500))
            progressDrawable.start()
            // Loading through the row view makes Glide cancel the previous request for this
            // recycled ImageView, and the spinner shows until the thumbnail arrives; ALL keeps
            // both the original and the resized image on disk.
            Glide
                .with(binding.root)
                .load(exercise.thumbnail)
                .placeholder(progressDrawable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.acivExercise)
            Glide
                .with(binding.root)
                .load(R.drawable.ic_play_exercise)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivPlay)
        }
    }

    private var listener: OnExerciseClickListener? = null

    interface OnExerciseClickListener {
        fun onExerciseClick(position: Int, exercise: JawlineExercise)
    }

    fun setOnExerciseClickListener(listener: OnExerciseClickListener) {
        this.listener = listener
    }
}
