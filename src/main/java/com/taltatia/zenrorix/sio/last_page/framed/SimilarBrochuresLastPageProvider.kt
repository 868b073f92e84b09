/*
 * Supplies the similar-brochures last page for one brochure. createViewHolder inflates the page
 * and keeps the holder, bindViewHolder loads that brochure's content, refresh redraws the inner
 * list, and finish destroys the holder. refresh and finish do nothing until createViewHolder has
 * run.
 */
package com.taltatia.zenrorix.sio.last_page.framed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.taltatia.zenrorix.sio.last_page.LastPageProvider
import com.taltatia.zenrorix.sio.model.BrochureViewModel

import fr.taltatia.android.R

class SimilarBrochuresLastPageProvider(val brochure: BrochureViewModel, private val context: Context) : LastPageProvider<SimilarBrochuresLastPageViewHolder> {

    private var viewHolder: SimilarBrochuresLastPageViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): SimilarBrochuresLastPageViewHolder {
        viewHolder = SimilarBrochuresLastPageViewHolder(context, LayoutInflater.from(parent.context).inflate(R.layout.brochure_last_page, parent, false))
        // The field was assigned on the line above, so it is never null here.
        return viewHolder!!
    }

    /**
     * This uses the holder passed in, which need not be the one stored by createViewHolder.
     */
    override fun bindViewHolder(viewHolder: SimilarBrochuresLastPageViewHolder) {
        viewHolder.loadContent(brochure)
    }

    override fun finish() {
        viewHolder?.onDestroy()
    }

    override fun refresh() {
        viewHolder?.adapter?.notifyDataSetChanged()
    }
}
