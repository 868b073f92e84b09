/*
 * Renders each FilterState as a toggle-style button in a filter row and reports taps together with
 * the adapter position. The delegate accepts every FilterState and builds ButtonViewHolders. Each
 * holder stores the bound state, styles the button from its isSelected flag, and sets side margins
 * from its layout position and filterId. A tap restyles the button at once and sends a toggled
 * copy of the state to the listener without changing the stored item. That stored state is what
 * the detach listener and the next bind apply.
 */
package offers.adapter

import app.list.items.FilterState
import app.ui.binding.ButtonBinding
import app.ui.dpToPx
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemWithPositionClickListener
import theme.ColorRes
import theme.DrawableRes

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat

internal class ButtonDelegate(private val itemWithPositionClickListener: OnItemWithPositionClickListener<FilterState>) : AdapterDelegate<FilterState> {
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: FilterState, payloads: List<Any>) {
        require(viewHolder is ButtonViewHolder)
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ButtonViewHolder {
        val binding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ButtonViewHolder(binding, itemWithPositionClickListener)
    }

    override fun isForModel(adapterModel: FilterState): Boolean {
        // Returns true for every model, so this delegate handles all items of the adapter it is
        // registered in.
        return true
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): FilterState? {
        viewHolder as? ButtonViewHolder ?: return null
        return viewHolder.item
    }

    class ButtonViewHolder(private val binding: ButtonBinding, private val clickListener: OnItemWithPositionClickListener<FilterState>) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Converted from dp once per holder, using the item view's resources.
         */
        private val horizontalPadding = 12f.dpToPx(itemView.resources)
        private val verticalPadding = 10f.dpToPx(itemView.resources)
        private val edgeMargin = 16f.dpToPx(itemView.resources)

        var item: FilterState? = null
            private set

        private fun onButtonClicked(button: View) {
            item?.let {
                // Example: a stored item with isSelected false is styled selected at once and the
                // listener receives a copy with isSelected true; the stored item stays false until
                // a new state is bound.
                applySelection(!it.isSelected)
                clickListener.onItemClick(it.copy(isSelected = !it.isSelected), bindingAdapterPosition)
            }
        }

        private fun applySelection(isSelected: Boolean) {
            with(binding.button) {
                if (!isSelected) {
                    setTextColor(ResourcesCompat.getColor(resources, ColorRes.filterUnselected, null))
                    setBackgroundResource(DrawableRes.filterUnselected)
                    typeface = Typeface.DEFAULT
                } else {
                    setTextColor(ResourcesCompat.getColor(resources, ColorRes.filterSelected, null))
                    setBackgroundResource(DrawableRes.filterSelected)
                    typeface = Typeface.DEFAULT_BOLD
                }
            }
        }

        init {
            with(binding.button) {
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                setOnClickListener(::onButtonClicked)
                addOnAttachStateChangeListener(
                    object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) = Unit

                        // This undoes an unconfirmed tap style, such as a button tapped to
                        // selected whose stored item still says unselected.
                        override fun onViewDetachedFromWindow(v: View) {
                            item?.let {
                                // reset the selection style to the item's state on detach
                                applySelection(it.isSelected)
                            }
                        }
                    },
                )
            }
        }

        fun bind(item: FilterState?) {
            this.item = item
            item?.let {
                with(binding.button) {
                    text = it.title
                    applySelection(it.isSelected)

                    with(layoutParams as RecyclerView.LayoutParams) {
                        // The first laid-out button gets edgeMargin on the left and the button
                        // whose filterId is 0 gets it on the right; all others reuse the current
                        // topMargin as their side spacing.
                        if (layoutPosition == 0) {
                            leftMargin = edgeMargin
                        } else {
                            leftMargin = topMargin
                        }
                        if (it.filterId == 0) {
                            rightMargin = edgeMargin
                        } else {
                            rightMargin = topMargin
                        }
                    }

                    // Needed because the margins were changed in place on the existing
                    // LayoutParams object.
                    requestLayout()
                }
            }
        }
    }
}
