/*
 * Feeds a list view with stores: it reports the count, items and ids of a held list of Store
 * objects. It fills each row with the store's title, street, zip and city, a formatted distance
 * and a logo. Picasso and the distance formatter are injected in the constructor before anything
 * else, so rows can use them, and setStores replaces the list from an ObreRia and triggers a
 * redraw.
 */
package com.taltatia.zenrorix.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltatia.common.location.LocationFormatterContract;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.network.stores.ObreRia;
import com.taltatia.zenrorix.network.stores.Store;
import com.squareup.picasso.Picasso;

import de.zenrorix.android.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Custom adapter class to display the shop information.
 */
public class StoresAdapter extends BaseAdapter {

    /**
     * May be null, in which case count, item and id report 0, null and 0, as for an empty list.
     */
    private List<Store> mStores;
    private final LayoutInflater mInflater;
    private final Context mContext;
    @Inject
    Picasso picasso;
    @Inject
    LocationFormatterContract formatter;

    public StoresAdapter(Context context, List<Store> stores) {
        AppDependencyInjection.getComponent(context).inject(this);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mStores = stores;
    }

    @Override
    public int getCount() {
        if (mStores == null) {
            return 0;
        }
        return mStores.size();
    }

    @Override
    public Object getItem(int position) {
        if (mStores == null) {
            return null;
        }
        return mStores.get(position);
    }

    /**
     * Returns the store's own id, so an id stays with its store when positions change.
     */
    @Override
    public long getItemId(int position) {
        if (mStores == null) {
            return 0;
        }
        return mStores.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a fresh row inflates the layout and looks up its children; the ViewHolder kept as
        // the row's tag lets recycled rows skip those lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_store_item, null);
            holder = new ViewHolder();

            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.street = (TextView) convertView.findViewById(R.id.street);
            holder.zipAndCity = (TextView) convertView.findViewById(R.id.zipAndCity);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.imageView.setAlpha(254);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Store store = mStores.get(position);

        holder.title.setText(store.getTitle());
        holder.street.setText(store.getStreet());
        final String zipAndCity = store.getZipAndCity(true);
        // An empty zip-and-city string clears the view, so a recycled row shows no stale text.
        if (zipAndCity.length() > 0) {
            holder.zipAndCity.setText(zipAndCity);
        } else {
            holder.zipAndCity.setText("");
        }
        final String distance = formatter.getPrettyDistance(store.getDistance());
        holder.distance.setText(distance);

        // Starting a Picasso load into the same image view replaces any load still pending from
        // the row's earlier store.
        picasso.load(store.getIPhoneLogoUrl()).into(holder.imageView);

        // Accessibility services read this description for the whole row, and it is built from the
        // retailer name.
        convertView.setContentDescription(mContext.getString(R.string.accessibility_retailer_content, store.getRetailerName()));
        return convertView;
    }

    /**
     * notifyDataSetChanged makes the list view ask for the count and the rows again, so the new
     * stores are shown.
     */
    public void setStores(ObreRia stores) {
        mStores = stores.getStores();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView title;
        TextView street;
        TextView zipAndCity;
        TextView distance;
        ImageView imageView;
    }
}
