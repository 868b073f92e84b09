/*
 * Renders a link-out entry in an offer item list as a tappable text row with a tinted leading
 * icon. The delegate claims LinkoutItemModel items and gives each holder its own ItemTitleBinding.
 * Binding stores the model on the holder, and the holder's setter writes the label. A tap on the
 * row goes through the holder's click handler to the listener given to the delegate, carrying
 * whichever model the holder holds at that moment.
 */
package G8

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.ItemTitleBinding
import app.offer.ItemModel
import app.offer.ItemModel.LinkoutItemModel
import app.ui.setDebouncedClickListener
import de.zenrorix.android.R

class ClickableTextDelegate(private val onClickListener: OnItemClickListener<LinkoutItemModel>) :
    AdapterDelegate<ItemModel> {

    override fun isForModel(adapterModel: ItemModel) = adapterModel is LinkoutItemModel

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClickableTextViewHolder(binding, onClickListener)
    }

    /**
     * The casts are unchecked, so this relies on the adapter pairing holders built here with
     * models accepted by isForModel; any other pairing throws ClassCastException.
     */
    override fun bindViewHolder(viewHolder: ViewHolder, model: ItemModel, payloads: List<Any>) {
        (viewHolder as ClickableTextViewHolder).model = model as LinkoutItemModel
    }

    override fun getModelForViewHolder(viewHolder: ViewHolder): ItemModel? = (viewHolder as ClickableTextViewHolder).model

    class ClickableTextViewHolder(
        private val binding: ItemTitleBinding,
        private val onClickListener: OnItemClickListener<LinkoutItemModel>
    ) : ViewHolder(binding.root) {

        /**
         * A null model clears the label, and clicks are then ignored.
         */
        var model: LinkoutItemModel? = null
            set(value) {
                field = value
                binding.text.text = value?.label
            }

        init {
            // The handler is registered once per holder, so recycled holders keep it and read the
            // current model at click time.
            binding.root.setDebouncedClickListener(::onItemClick)

            // Leading icon, tinted before it is attached to the text
            val icon = AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_offer_details_linkout)

            // getDrawable can return null; then no tint is applied and the start drawable below is
            // cleared.
            icon?.let { DrawableCompat.setTint(it, ContextCompat.getColor(binding.root.context, R.color.offer_details_linkout_icon_tint)) }

            // Relative placement puts the icon on the start side, so it moves to the right in
            // right-to-left layouts.
            binding.root.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
        }

        private fun onItemClick(view: View) {
            // Taps before any model is bound do nothing.
            model?.also { onClickListener.onItemClick(it) }
        }
    }
}
