/*
 * Holds one publisher's display data in final fields: its id, name, icon URL, type, distance as a
 * raw number and as preformatted text, and its brochure list. As a Favorable, the same object can
 * be stored as a favorite: getFavoriteType returns the publisher type, and getFavoriteValue picks
 * the key from that type.
 */
package com.taltatia.zenrorix.retailers;

import com.taltatia.zenrorix.brochures.BrochureViewModel;
import com.taltatia.zenrorix.favorites.data.Favorable;

import java.util.ArrayList;

public class RetailersViewModel implements Favorable {

    private final long publisherId;
    private final String publisherName;
    private final String publisherIconUrl;
    private final String publisherType;
    private final double distance;
    private final String prettyDistance;
    /**
     * Stored and returned as the same list object passed to the constructor, so changes through
     * either reference are seen by both.
     */
    private final ArrayList<BrochureViewModel> brochureResponseList;

    RetailersViewModel(long publisherId, String publisherName, String publisherIconUrl,
                       String publisherType, double distance, String prettyDistance, ArrayList<BrochureViewModel> brochureResponseList) {
        this.publisherId = publisherId;
        this.publisherName = publisherName;
        this.publisherIconUrl = publisherIconUrl;
        this.publisherType = publisherType;
        this.distance = distance;
        this.prettyDistance = prettyDistance;
        this.brochureResponseList = brochureResponseList;
    }

    public ArrayList<BrochureViewModel> getBrochureResponseList() {
        return brochureResponseList;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String getFavoriteType() {
        return publisherType;
    }

    @Override
    public String getFavoriteValue() {
        // Manufacturers are keyed by name and every other type by numeric id; for example, id 42
        // with type RETAILER yields "42".
        if (publisherType.equals("MANUFACTURER")) {
            return publisherName;
        } else {
            return String.valueOf(publisherId);
        }
    }

    public String getImageUrl() {
        return publisherIconUrl;
    }

    public String getPrettyDistance() {
        return prettyDistance;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }
}
