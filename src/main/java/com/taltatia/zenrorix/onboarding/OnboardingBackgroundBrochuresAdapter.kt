/*
 * Supplies a RecyclerView with a fixed run of brochure drawables: the twelve images repeated three
 * times, 36 items in all. Each holder inflates one item layout and shows the drawable at its
 * adapter position.
 */
package com.taltatia.zenrorix.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import fr.taltatia.android.R

class OnboardingBackgroundBrochuresAdapter : RecyclerView.Adapter<OnboardingBackgroundBrochuresAdapter.BrochureViewHolder>() {

    override fun getItemCount(): Int = BROCHURE_BACKGROUND_IMAGES.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrochureViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view to its parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.background_brochures_item, parent, false)
        return BrochureViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BrochureViewHolder, position: Int) {
        // Positions run from 0 to 35 because getItemCount returns this list's size, so the index
        // stays in bounds.
        holder.brochurePhoto.setImageResource(BROCHURE_BACKGROUND_IMAGES[position])
    }

    class BrochureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val brochurePhoto: ImageView = itemView.findViewById(R.id.brochurePhoto)
    }

    companion object {
        private val BROCHURE_BACKGROUND_IMAGES_SET = listOf(
            R.drawable.brochure_01,
            R.drawable.brochure_02,
            R.drawable.brochure_03,
            R.drawable.brochure_04,
            R.drawable.brochure_05,
            R.drawable.brochure_06,
            R.drawable.brochure_07,
            R.drawable.brochure_08,
            R.drawable.brochure_09,
            R.drawable.brochure_10,
            R.drawable.brochure_11,
            R.drawable.brochure_12
        )

        /**
         * Joins three copies, so position 12 shows brochure_01 again and position 35 shows
         * brochure_12.
         */
        private val BROCHURE_BACKGROUND_IMAGES = BROCHURE_BACKGROUND_IMAGES_SET +
                BROCHURE_BACKGROUND_IMAGES_SET + BROCHURE_BACKGROUND_IMAGES_SET
    }
}
