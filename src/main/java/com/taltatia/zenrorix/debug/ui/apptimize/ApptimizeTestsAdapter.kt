/*
 * Binds a list of ApptimizeModel flags to checkable rows, each showing the key and checked when
 * the flag is enabled. Each row's view carries its model as a tag, so a click hands the exact
 * bound model to clickListener, the view model, without looking up a position.
 */
package com.taltatia.zenrorix.debug.ui.apptimize

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView

import androidx.recyclerview.widget.RecyclerView

import com.taltatia.zenrorix.debug.persistence.apptimize.ApptimizeModel

class ApptimizeTestsAdapter : RecyclerView.f_2<ApptimizeTestsAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(model: ApptimizeModel)
    }

    private var list: List<ApptimizeModel> = mutableListOf()

    lateinit var clickListener: ApptimizeViewModel

    override fun getItemCount(): Int = list.size

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun setList(list: List<ApptimizeModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]

        holder.checkedTextView.apply {
            text = model.key
            isChecked = model.enable
            // Read back in onClick; rebinding replaces it when the row is reused for another
            // model.
            tag = model
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_checked, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.B(itemView), View.OnClickListener {

        internal var checkedTextView: CheckedTextView = itemView.findViewById(android.R.id.text1)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Clicks that arrive before clickListener is assigned are dropped instead of throwing.
            if (this@ApptimizeTestsAdapter::clickListener.isInitialized) {
                clickListener.onItemClick(view.tag as ApptimizeModel)
            }
        }
    }
}
