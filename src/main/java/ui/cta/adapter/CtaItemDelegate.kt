/*
 * Lets a delegating RecyclerView adapter show NoContentItem entries as an inflated error view. The
 * view's call-to-action runs the delegate's action. isForModel selects the items, and
 * createViewHolder inflates and wires each holder. bindViewHolder stores the model, and
 * getModelForViewHolder reads it back.
 */
package ui.cta.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import app.databinding.ErrorViewBinding
import app.shelf3.ShelfItemBase
import com.taltatia.util.ItemViewHolder

/**
 * Adapter delegate for [ShelfItemBase.NoContentItem], shown as an error view with a call to action.
 */
internal class CtaItemDelegate(
    private val action: (View) -> Unit,
) : AdapterDelegate<ShelfItemBase> {

    override fun isForModel(adapterModel: ShelfItemBase) =
        adapterModel is ShelfItemBase.NoContentItem

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ErrorViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CtaViewHolder(binding, action)
    }

    /**
     * The model is cast to NoContentItem without a check, so this relies on the adapter binding
     * only models that isForModel accepted.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: ShelfItemBase,
        payloads: List<Any>
    ) {
        (viewHolder as? CtaViewHolder)?.item = model as ShelfItemBase.NoContentItem
    }

    /**
     * The unchecked cast needs a holder made by this delegate. The result is null until
     * bindViewHolder has stored an item.
     */
    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): ShelfItemBase? =
        (viewHolder as CtaViewHolder).item

    internal class CtaViewHolder(
        binding: ErrorViewBinding,
        action: (View) -> Unit
    ) : ItemViewHolder<ShelfItemBase.NoContentItem>(binding.root) {

        init {
            // The action is attached once per holder, not on each bind, so recycled holders keep
            // the same callback.
            binding.root.setCtaAction(action = action)
        }

        override var item: ShelfItemBase.NoContentItem? = null
    }
}
