/*
 * Adapter delegate that handles WhiteSpaceItemModel entries. It inflates the language_item layout
 * for them and, on bind, sets the row height from the model's extraSpace, so the row serves as
 * vertical spacing.
 */
package G8

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.offer.ItemModel
import app.R
import app.ui.dpToPx

class LanguageItemAdapterDelegate(
    ) :   AdapterDelegate<ItemModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false)
        return ContentViewHolder(root)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ItemModel,
        payloads: List<Any>
    ) {
        // The cast throws ClassCastException for any other model, so binding relies on the adapter
        // using this delegate only for models that isForModel accepted.
        val content = model as ItemModel.WhiteSpaceItemModel

        val view = viewHolder.itemView
        // content.extraSpace is in dp and is converted to pixels for the layout params.
        val heightPx = content.extraSpace.dpToPx(view.resources)
        // Layout params other than RecyclerView's are replaced by null
        view.layoutParams = (view.layoutParams as? RecyclerView.LayoutParams)?.apply {
            this.height = heightPx
        }
    }

    override fun isForModel(adapterModel: ItemModel): Boolean {
        return adapterModel is ItemModel.WhiteSpaceItemModel
    }

    /**
     * Always returns null, so no model can be recovered from a holder this delegate created.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ItemModel? {
        return null
    }

    /**
     * Keeps no view references; binding works on itemView directly.
     */
    class ContentViewHolder(root: View) : RecyclerView.ViewHolder(root) {

    }

}
