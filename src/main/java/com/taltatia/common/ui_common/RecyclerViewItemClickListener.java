/*
 * Callback for a row click, passing the adapter, view, position and id.
 */
package com.taltatia.common.ui_common;

import android.view.View;

public interface RecyclerViewItemClickListener {

    void onItemClick(SimpleListAdapter sender, View v, int position, long id);

}
