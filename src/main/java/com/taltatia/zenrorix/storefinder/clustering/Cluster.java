package com.taltatia.zenrorix.storefinder.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.LinkedList;
import java.util.List;

/**
 * A cluster groups close located items, e.g. shopping locations.
 */
public class Cluster<S extends ClusterItem> {

    /**
     * Cluster can be assembled of one or many items. We always should remember the latitude and
     * longitude (position) of the cluster. For several positions of the cluster items one position
     * should be decided. For this reason the position of the item which was clustered first
     * is taken.
     */
    private final LatLng latLng;

    /**
     * The list of all items in the cluster.
     */
    private final List<S> items = new LinkedList<>();

    /**
     * The first item fixes the cluster position for good; later items never move it. The item must
     * not be null.
     */
    public Cluster(S item) {
        latLng = item.getLatLng();
        items.add(item);
    }

    /**
     * Adds item to cluster.
     *
     * @param item The added item.
     */
    void add(S item) {
        items.add(item);
    }

    /**
     * Gets item at index position.
     *
     * @param index The items index.
     *
     * @return Item at index.
     */
    public S get(int index) {
        // Throws IndexOutOfBoundsException outside 0 to size() - 1; on a LinkedList the lookup
        // walks the list.
        return items.get(index);
    }

    /**
     * Retrieves the cluster id. The id is a formatted string containing position and size.
     *
     * @return The id.
     */
    public String getId() {
        // Example: position (52.5, 13.4) with 3 items gives "52.5/13.4/3". Adding an item changes
        // the id.
        return latLng.latitude + "" + "/" +
                latLng.longitude + "/" +
                items.size();
    }

    /**
     * Gets the cluster items.
     *
     * @return The items.
     */
    public List<S> getItems() {
        // Returns the live list, so changes made by the caller alter this cluster.
        return items;
    }

    /**
     * Gets the latitude of the cluster.
     *
     * @return The latitude.
     */
    public double getLat() {
        return latLng.latitude;
    }

    /**
     * Gets the latitude and longitude (position) of the cluster.
     *
     * @return The latitude and longitude.
     */
    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Gets the longitude of the cluster.
     *
     * @return The longitude.
     */
    public double getLng() {
        return latLng.longitude;
    }

    /**
     * Gets the size of cluster items.
     *
     * @return Size.
     */
    public int size() {
        return items.size();
    }
}
