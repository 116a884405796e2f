/*
 * Shows a list of Guideline rows through a ListAdapter that diffs submitted lists by id and
 * rebinds rows whose data changed. Each row shows its background, title, short learn-more text and
 * image, with Glide loading the image. A row tap sends the row's position and its item to an
 * optional listener. The click handler is set once when the view holder is created, so it looks up
 * the position and item only when the tap happens.
 */
package com.galriza.jawlineexcercise.ui.guideline.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.galriza.jawlineexcercise.databinding.ItemGuidelineBinding
import com.galriza.jawlineexcercise.ui.guideline.data.Guideline

class GuidelineAdapter :
    ListAdapter<Guideline, GuidelineAdapter.GuidelineViewHolder>(GuidelineComparator()) {

    /**
     * Stays null until setOnGuidelineClickListener is called, and taps are ignored while it is
     * null.
     */
    private var listener: OnGuidelineClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidelineViewHolder {
        val binding = ItemGuidelineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GuidelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GuidelineViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class GuidelineViewHolder(private val binding: ItemGuidelineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set here rather than in bind so that each holder gets one listener, however many
            // times the holder is rebound.
            binding.root.setOnClickListener {
                val position = layoutPosition
                // The position is NO_POSITION while the holder is being removed or has no layout
                // yet, and getItem(-1) would throw.
                if (position != RecyclerView.NO_POSITION) {
                    listener?.onGuidelineClick(position, getItem(position))
                }
            }
        }

        fun bind(guideline: Guideline) {
            // Both background and image are drawable resource ids, so they are passed straight to
            // setBackgroundResource and Glide.
            binding.llcGuideline.setBackgroundResource(guideline.background)
            binding.mtvTitle.text = guideline.title
            binding.mtvDescription.text = guideline.learnMoreDescription
            Glide.with(binding.root)
                .load(guideline.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.acivGuideline)
        }
    }

    private class GuidelineComparator : DiffUtil.ItemCallback<Guideline>() {
        override fun areItemsTheSame(oldItem: Guideline, newItem: Guideline): Boolean {
            // Row identity is the id alone. Content equality uses the data-class equals over all
            // six fields, so a change only to description still rebinds the row, even though the
            // row does not show it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Guideline, newItem: Guideline): Boolean {
            return oldItem == newItem
        }
    }

    fun setOnGuidelineClickListener(listener: OnGuidelineClickListener?) {
        this.listener = listener
    }

    interface OnGuidelineClickListener {
        fun onGuidelineClick(position: Int, guideline: Guideline)
    }
}
