/*
 * Draws a save toggle button for a buttons model and reports clicks to the constructor listener.
 * Binding sets the saved or unsaved look from the model's isAddedToShoppingList flag. A click
 * forwards the model and immediately shows the opposite look. The flag is only read here, so the
 * model's real state is shown again on the next bind.
 */
package G8

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import app.databinding.ButtonBinding2 as ButtonBinding
import app.offer.ItemModel
import app.offer.ItemModel.ButtonsItemModel
import app.ui.setDebouncedClickListener

internal class SaveOfferDelegate(
    private val onSaveClickListener: OnItemClickListener<ButtonsItemModel>,
) : AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel): Boolean = adapterModel is ButtonsItemModel

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: ItemModel, payloads: List<Any>) =
        (viewHolder as SaveOfferViewHolder).bindOffer(model as ButtonsItemModel)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { SaveOfferViewHolder(it) }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ItemModel? = (viewHolder as SaveOfferViewHolder).offer

    inner class SaveOfferViewHolder(
        private val binding: ButtonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        var offer: ButtonsItemModel? = null
            private set

        init {
            // Clicks arrive through the debounced listener. Before the first bind the offer is
            // null and a click does nothing.
            binding.button.setDebouncedClickListener {
                offer?.let { offer ->
                    onSaveClickListener.onItemClick(offer)
                    // The new look is derived from the bound flag, not from the button's current
                    // look. For example, with the flag false a click shows the saved look, and a
                    // second click before any rebind shows the saved look again.
                    updateSaveButton(!offer.isAddedToShoppingList)
                }
            }
        }

        fun bindOffer(dealViewItem: ButtonsItemModel?) {
            offer = dealViewItem
            // A null model or flag shows the unsaved look.
            updateSaveButton(dealViewItem?.isAddedToShoppingList == true)
        }

        /**
         * The saved look uses the active bookmark icon, a primary tint, white text, the saved
         * label and the active oval. The unsaved look uses the inactive variants with an accent
         * tint and black text.
         */
        private fun updateSaveButton(offerSaved: Boolean) {
            binding.button.run {
                if (offerSaved) {
                    applyButtonStyle(
                        R.drawable.ic_bookmark,
                        R.color.colorPrimary,
                        R.color.white,
                        R.string.cl_offer_button_saved,
                        R.drawable.ic_oval_active
                    )
                } else {
                    applyButtonStyle(
                        R.drawable.ic_bookmark_inactive,
                        R.color.colorAccent,
                        R.color.black,
                        R.string.cl_offer_button_save,
                        R.drawable.ic_oval_inactive
                    )
                }
            }
        }

        private fun applyButtonStyle(
            @DrawableRes icon: Int,
            @ColorRes iconTint: Int,
            @ColorRes textColorId: Int,
            @StringRes text: Int,
            @DrawableRes backgroundDrawableId: Int,
        ) {
            binding.button.run {
                // Drawables and colour lists come from the button's resources with a null theme,
                // so theme attributes inside them are not resolved.
                setIcon(ResourcesCompat.getDrawable(resources, icon, null))
                setIconTint(ResourcesCompat.getColorStateList(resources, iconTint, null))
                setText(text)
                setTextColor(ResourcesCompat.getColorStateList(resources, textColorId, null))
                setBackgroundResource(backgroundDrawableId)
            }
        }
    }
}
