/*
 * Renders each FilterModel as a toggle-style button in a list of filters: the delegate inflates
 * FilterItemBinding into a ViewHolder, and assigning ViewHolder.item repaints the button and sets
 * its side margins. A click flips the button's look at once and reports the inverted selection,
 * filter id, brochure id and adapter position to OnFilterClickListener. The bound model itself is
 * not changed by the click, and when the button detaches its look is reset from that model.
 */
package com.taltatia.zenrorix.shoppinglist.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.shoppinglist.domain.model.FilterModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import de.zenrorix.android.databinding.FilterItemBinding
import fr.taltatia.android.R

class FilterItemAdapterDelegate(
    private val onFilterClickListener: OnFilterClickListener
) : AdapterDelegate<FilterModel> {

    /**
     * Accepts every FilterModel with no check; FiltersListAdapterDelegate builds its inner manager
     * with this delegate alone.
     */
    override fun isForModel(adapterModel: FilterModel) = true

    /**
     * The safe cast yields null, instead of throwing, for a holder made by another delegate.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FilterModel? {
        val holder = viewHolder as? ViewHolder
        return holder?.item
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onFilterClickListener)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: FilterModel,
        payloads: List<Any>
    ) {
        // Throws IllegalArgumentException for a holder created elsewhere; payloads are ignored, so
        // every bind repaints the whole button.
        require(viewHolder is ViewHolder)
        viewHolder.item = model
    }

    class ViewHolder(
        private val binding: FilterItemBinding,
        private val onFilterClickListener: OnFilterClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All binding goes through this setter; assigning null clears the reference but leaves the
         * old text, colours and margins on screen.
         */
        var item: FilterModel? = null
            set(value) {
                field = value

                if (value == null) return

                val button = binding.button
                button.text = value.title
                setButtonState(value.isSelected)

                // The left margin depends on layoutPosition at bind time: the first row gets
                // endsMargin, and other rows reuse the layout's topMargin as the gap. For example,
                // with topMargin 8px and endsMargin 42px at density 2.625, the first button has
                // 42px on the left and the rest have 8px.
                val layoutParams = button.layoutParams as RecyclerView.LayoutParams
                if (layoutPosition == 0) {
                    layoutParams.leftMargin = endsMargin
                } else {
                    layoutParams.leftMargin = layoutParams.topMargin
                }
                // This side is keyed on filterId, not on position: the filter whose id is 0 gets
                // endsMargin on its right, and every other filter gets the topMargin value.
                if (value.filterId == 0) {
                    layoutParams.rightMargin = endsMargin
                } else {
                    layoutParams.rightMargin = layoutParams.topMargin
                }
                // The layout params were changed in place, so a new layout pass is requested for
                // the new margins to take effect.
                button.requestLayout()
            }

        /**
         * Dp constants are converted to pixels once per holder and truncated by toInt; for
         * example, 12dp at density 2.625 is 31.5 and becomes 31px.
         */
        private val paddingHorizontal = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, HORIZONTAL_PADDING_DP,
            itemView.resources.displayMetrics
        ).toInt()

        private val paddingVertical = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, VERTICAL_PADDING_DP, itemView.resources.displayMetrics
        ).toInt()

        private val endsMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, END_MARGIN_DP, itemView.resources.displayMetrics
        ).toInt()

        /**
         * This block runs after the three pixel fields above because Kotlin runs property
         * initializers and init blocks in declaration order; placed earlier, the padding would
         * read zeros.
         */
        init {
            val button = binding.button
            button.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            button.setOnClickListener {
                // The button shows the inverted state, but item.isSelected stays as it was. A
                // second click before a rebind therefore reports the same inverted value again.
                item?.let {
                    setButtonState(!it.isSelected)
                    onFilterClickListener.onFilterClick(
                        it.filterId, !it.isSelected, it.brochureId, adapterPosition
                    )
                }
            }
            button.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(view: View) {
                    // pass
                }

                // On detach the look is rebuilt from the model's isSelected, which drops any
                // click-made state that no rebind has confirmed.
                override fun onViewDetachedFromWindow(view: View) {
                    item?.let {
                        setButtonState(it.isSelected)
                    }
                }
            })
        }

        /**
         * Only colour, background and font weight differ between states: unselected uses the
         * normal colour, the unselected drawable and the regular typeface, while selected uses the
         * checked colour, the selected drawable and bold.
         */
        private fun setButtonState(isSelected: Boolean) {
            val button = binding.button
            val typeFace: Typeface = if (isSelected.not()) {
                button.setTextColor(
                    ResourcesCompat.getColor(
                        button.resources, R.color.retailer_filter_normal, null
                    )
                )
                button.setBackgroundResource(R.drawable.bg_retailer_filter_unselected)
                Typeface.DEFAULT
            } else {
                button.setTextColor(
                    ResourcesCompat.getColor(
                        button.resources, R.color.retailer_filter_checked, null
                    )
                )
                button.setBackgroundResource(R.drawable.bg_retailer_filter_selected)
                Typeface.DEFAULT_BOLD
            }
            button.typeface = typeFace
        }
    }

    companion object {
        private const val HORIZONTAL_PADDING_DP = 12f
        private const val VERTICAL_PADDING_DP = 10f
        private const val END_MARGIN_DP = 16f
    }
}
