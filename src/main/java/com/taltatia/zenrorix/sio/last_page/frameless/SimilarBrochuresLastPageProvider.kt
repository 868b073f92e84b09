/*
 * Supplies a last page that shows brochures similar to the given one. It keeps the holder it
 * creates so that refresh and finish can reach it later.
 */
package com.taltatia.zenrorix.sio.last_page.frameless

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.taltatia.zenrorix.sio.last_page.LastPageProvider
import com.taltatia.zenrorix.sio.model.BrochureViewModel

import de.zenrorix.android.R

class SimilarBrochuresLastPageProvider(val brochure: BrochureViewModel, private val context: Context) : LastPageProvider<SimilarBrochuresLastPageViewHolder> {
    /**
     * Only the most recently created holder is kept. It stays null until createViewHolder runs, so
     * refresh and finish do nothing before then.
     */
    private var viewHolder: SimilarBrochuresLastPageViewHolder? = null
    override fun createViewHolder(parent: ViewGroup): SimilarBrochuresLastPageViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.brochure_last_page, parent, false)
        viewHolder = SimilarBrochuresLastPageViewHolder(context, rootView)
        return viewHolder!!
    }

    override fun bindViewHolder(viewHolder: SimilarBrochuresLastPageViewHolder) {
        // This binds the holder passed in, not the stored one, with the brochure given at
        // construction.
        viewHolder.loadContent(brochure)
    }

    override fun refresh() {
        viewHolder?.adapter?.notifyDataSetChanged()
    }

    override fun finish() {
        viewHolder?.onDestroy()
    }
}
