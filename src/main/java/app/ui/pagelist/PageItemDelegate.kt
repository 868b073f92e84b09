/*
 * Adapter delegate that shows each page as a row with a preview image and its page number, styled
 * differently when the page is selected. It accepts every PageModel and inflates one view holder
 * per row. bind stores the model and redraws the row, and a click reports the holder's current
 * model to the listener.
 */
package app.ui.pagelist

import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ImageTextBinding
import app.ui.setDebouncedClickListener
import brochure.pages.PageModel
import theme.resolveColor

class PageItemDelegate(private val onItemClickListener: OnItemClickListener<PageModel>) :
    AdapterDelegate<PageModel> {

    /**
     * The binding is inflated without being attached, which leaves it to the RecyclerView to add
     * the view.
     */
    public override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PageViewHolder(
            binding = ImageTextBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
            clickListener = onItemClickListener
        )

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    public override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        model: PageModel,
        payloads: List<Any>
    ) = (viewHolder as PageViewHolder).bind(model = model)

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): PageModel? =
        (viewHolder as PageViewHolder).model

    override fun isForModel(adapterModel: PageModel): Boolean = true

    inner class PageViewHolder(
        private val binding: ImageTextBinding,
        private val clickListener: OnItemClickListener<PageModel>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept so that clicks and getModelForViewHolder see the model from the latest bind.
         */
        private var _model: PageModel? = null
        val model: PageModel? get() = _model

        init {
            // The listener is set once per holder, not on each bind.
            binding.root.setDebouncedClickListener { onRootClicked(it) }
        }

        fun bind(model: PageModel?) {
            _model = model
            // A null model clears the stored model, so clicks do nothing, but the previous drawing
            // stays in place.
            model?.let { renderPage(page = model) }
        }

        // region interaction events
        private fun onRootClicked(view: View) {
            model?.let { clickListener.onItemClick(model = it) }
        }
        // endregion

        // region renderer
        private fun renderPage(page: PageModel) {
            binding.image.apply {
                setBackgroundResource(
                    if (page.isSelected) R.drawable.selected_image_bg else R.drawable.image_bg
                )
                image = page.previewImage
            }

            binding.text.apply {
                text = page.displayPageNumber

                // Both branches set the colour, background and typeface, so a recycled row that
                // was selected loses its selected look.
                if (page.isSelected) {
                    setTextColor(
                        /* color = */ resolveColor(R.color.button_primary)
                    )
                    setBackgroundResource(R.drawable.selected_page_bg)
                    setTypeface(/* tf = */ typeface, /* style = */ Typeface.BOLD)
                } else {
                    setTextColor(
                        /* color = */ resolveColor(R.color.text_secondary)
                    )
                    background = null
                    // Builds a normal-style face from the current one to undo the bold that was
                    // set for selected pages.
                    setTypeface(/* tf = */ Typeface.create(typeface, Typeface.NORMAL))
                }
            }
        }
        // endregion
    }
}
