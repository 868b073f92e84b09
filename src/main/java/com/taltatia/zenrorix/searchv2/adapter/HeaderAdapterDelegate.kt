/*
 * Shows section header rows in the search result list, each with a favorite star that swaps to a
 * progress indicator while a click is handled. createViewHolder inflates the binding and the
 * holder wires the star click once in its init. bindViewHolder then assigns item, whose setter
 * pushes the header into the binding and picks which of the star or progress views is visible. The
 * click handler reads item when the click happens, so it reports whichever header is bound at that
 * moment.
 */
package com.taltatia.zenrorix.searchv2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltatia.zenrorix.searchv2.domain.model.SearchResultModel
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener
import de.zenrorix.android.databinding.ListItemSearchHeaderBinding
import fr.taltatia.android.R

class HeaderAdapterDelegate(
        private val onItemClickListener: OnItemClickListener<SearchResultModel.HeaderModel>
) : AdapterDelegate<SearchResultModel> {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemSearchHeaderBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, onItemClickListener)
    }

    /**
     * Both casts throw if the holder or model is of another type, so only HeaderModel values
     * routed here through isForModel are accepted.
     */
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, model: SearchResultModel, payloads: List<Any>) {
        (viewHolder as ViewHolder).item = model as SearchResultModel.HeaderModel
    }

    override fun getModelForViewHolder(viewHolder: RecyclerView.ViewHolder): SearchResultModel? {
        // This is a hard cast, so a holder of another type throws instead of yielding null.
        return (viewHolder as ViewHolder).item
    }

    override fun isForModel(adapterModel: SearchResultModel) =
        adapterModel is SearchResultModel.HeaderModel

    class ViewHolder(
        private val binding: ListItemSearchHeaderBinding,
        private val onItemClickListener: OnItemClickListener<SearchResultModel.HeaderModel>
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Progress is shown before the listener runs, and inside this class only the item
            // setter calls hideProgress, so the star stays hidden until the header is bound again.
            binding.searchResultHeaderFavoriteStarButton.setOnClickListener {
                showProgress()
                // With no header bound yet the progress still appears, but no click is reported.
                item?.let { onItemClickListener.onItemClick(it) }
            }
        }

        var item: SearchResultModel.HeaderModel? = null
            set(value) {
                // A null value leaves every view as it was and only clears the field.
                value?.let {
                    binding.setHeader(it)
                    val text = it.text
                    val context = binding.root.context
                    // The "more" section header offers no favorite button
                    if(text.contentEquals(context.getString(R.string.search_header_more_section))) {
                        hideFavorite()
                    } else {
                        // Binding any other header makes the star visible and clickable again,
                        // which also ends a progress state left over from an earlier click on a
                        // recycled holder.
                        hideProgress()
                    }
                }
                field = value
            }

        fun hideFavorite() {
            binding.searchResultHeaderFavoriteStarButton.visibility = View.GONE
            binding.searchResultHeaderFavoriteStarButton.isClickable = false
            binding.searchResultHeaderFavoriteProgress.visibility = View.GONE
        }

        fun hideProgress() {
            binding.searchResultHeaderFavoriteStarButton.visibility = View.VISIBLE
            binding.searchResultHeaderFavoriteStarButton.isClickable = true
            binding.searchResultHeaderFavoriteProgress.visibility = View.GONE
        }

        fun showProgress() {
            // INVISIBLE rather than GONE keeps the star's space in the layout while the progress
            // indicator shows.
            binding.searchResultHeaderFavoriteStarButton.visibility = View.INVISIBLE
            binding.searchResultHeaderFavoriteStarButton.isClickable = false
            binding.searchResultHeaderFavoriteProgress.visibility = View.VISIBLE
        }
    }

}
