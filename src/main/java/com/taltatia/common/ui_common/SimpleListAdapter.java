/*
 * Shows a list of values as single text rows in a RecyclerView, each row displaying the value's
 * toString, and forwards row clicks to one item click listener. The constructor stores the given
 * list without copying it, so changes to it appear only after the usual adapter notify calls.
 */
package com.taltatia.common.ui_common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.taltatia.android.R;

import java.util.List;

/**
 * Adapter class for {@link RecyclerView} that should show a text only list.
 * Use the TextView from list_item_more.xml
 */
public class SimpleListAdapter<V> extends RecyclerView.Adapter<SimpleListAdapter.ViewHolder> {
    private final List<V> mData;
    private RecyclerViewItemClickListener mListener;

    public V getItem(final int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener and position are captured when the row is bound, so setItemClickListener
        // affects only rows bound afterwards. getItemId returns RecyclerView.NO_ID unless a
        // subclass overrides it.
        holder.itemView.setOnClickListener(new RecyclerViewItemClickListenerAdapter(mListener, this, position, getItemId(position)));
        holder.mTextView.setText(mData.get(position).toString());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_more, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The text view is looked up once for each created holder and reused on every bind.
        viewHolder.mTextView = (TextView) v.findViewById(R.id.more_text);

        return viewHolder;
    }

    public SimpleListAdapter(final List<V> data) {
        mData = data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
