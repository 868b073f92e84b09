/*
 * Renders LastPageInfiniteScrollToNextViewState models as an image card that shows the next
 * brochure's url as text and its publisher logo as the image. The holder keeps the bound state,
 * and getModelForViewHolder reads it back, returning null before the first bind. The delegate only
 * applies to models that pass isForModel.
 */
package cydazo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brochure.lastpage.LastPageState
import app.brochure.lastpage.LastPageState.LastPageInfiniteScrollToNextViewState
import app.databinding.ImageCardBinding2
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate

class ImageTitleDelegate : AdapterDelegate<LastPageState> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ImageCardBinding2.inflate(layoutInflater, parent, false)
        return ImageTitleViewHolder(binding)
    }

    /**
     * The casts rely on isForModel having matched; other holders or models throw
     * ClassCastException.
     */
    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: LastPageState,
        payloads: List<Any>
    ) {
        (viewHolder as ImageTitleViewHolder).bind(model as LastPageInfiniteScrollToNextViewState)
    }

    override fun isForModel(adapterModel: LastPageState): Boolean =
        adapterModel is LastPageInfiniteScrollToNextViewState

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): LastPageState? {
        // A hard cast, so a holder created by another delegate throws rather than returning null.
        return (viewHolder as ImageTitleViewHolder).getItem()
    }

    class ImageTitleViewHolder(
        private val binding: ImageCardBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {

        private var item: LastPageInfiniteScrollToNextViewState? = null

        fun getItem() = item

        fun bind(value: LastPageInfiniteScrollToNextViewState?) {
            item = value
            // A null value clears the stored item but keeps the previously shown url and logo.
            val item = item ?: return
            // With no nextBrochure both the text and the image receive null instead of keeping
            // older content.
            binding.text1.text = item.nextBrochure?.url
            binding.image.image = item.nextBrochure?.publisherLogo
        }
    }

}
