/*
 * Immutable record of one map location, either a store or a mall, holding its coordinates, marker
 * image and size, address, publisher data, opening details and display flags. The constructor sets
 * every field once and the getters only read them back. ShoppingLocationRepositoryImpl is where
 * instances are built from three API responses, and it tags each one with a Type.
 */
package com.taltatia.zenrorix.repository.shoppinglocation;

public class ShoppingLocation {
    private final Type type;
    private final long id;
    private final double lat;
    private final double lng;
    private final String markerHighResUrl;
    private final String street;
    private final String city;
    private final String zip;
    private final int markerWidth;
    private final int markerHeight;
    private final long publisherId;
    private final String publisherName;
    private final String openingHours;
    /**
     * For malls the repository stores "" here and in additionalInformation rather than null, so
     * readers can call string methods without a null check for those rows.
     */
    private final String telNumber;
    private final String title;
    private final String additionalInformation;
    private final int brochureCount;
    /**
     * The repository never passes null here: a missing status becomes "", and malls always get "".
     */
    private final String openStatus;
    private final String largeLogoUrl;
    private final String publisherType;
    private final boolean showTitle;

    /**
     * The constructor does not validate anything: nulls, zero marker sizes and any coordinates are
     * stored as given. Arguments are positional, and the strings are easy to swap by mistake, for
     * example title and telNumber, which sit next to each other.
     */
    public ShoppingLocation(
            Type type,
            long id,
            double lat,
            double lng,
            String markerHighResUrl,
            String street,
            String city,
            String zip,
            int markerWidth,
            int markerHeight,
            long publisherId,
            String publisherName,
            String openingHours,
            String telNumber,
            String title,
            String additionalInformation,
            int brochureCount,
            String openStatus,
            String largeLogoUrl,
            String publisherType,
            boolean showTitle
    ) {
        this.type = type;
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.markerHighResUrl = markerHighResUrl;
        this.street = street;
        this.city = city;
        this.zip = zip;
        this.markerWidth = markerWidth;
        this.markerHeight = markerHeight;
        this.publisherId = publisherId;
        this.publisherName = publisherName;
        this.openingHours = openingHours;
        this.telNumber = telNumber;
        this.title = title;
        this.additionalInformation = additionalInformation;
        this.brochureCount = brochureCount;
        this.openStatus = openStatus;
        this.largeLogoUrl = largeLogoUrl;
        this.publisherType = publisherType;
        this.showTitle = showTitle;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public int getBrochureCount() {
        return brochureCount;
    }

    public String getCity() {
        return city;
    }

    public long getId() {
        return id;
    }

    public String getLargeLogoUrl() {
        return largeLogoUrl;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getMarkerHeight() {
        return markerHeight;
    }

    public String getMarkerHighResUrl() {
        return markerHighResUrl;
    }

    public int getMarkerWidth() {
        return markerWidth;
    }

    public String getOpenStatus() {
        return openStatus;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getStreet() {
        return street;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public String getZip() {
        return zip;
    }

    /**
     * Unlike the other readers this one has no "get" prefix, so callers must use publisherType()
     * by that name.
     */
    public String publisherType() {
        return publisherType;
    }

    /**
     * Returns the showTitle flag exactly as the source record supplied it.
     */
    public boolean shouldShowTitle() {
        return showTitle;
    }

    /**
     * MALL is set only for entries from a response's mall list. STORE is used both for store-list
     * entries and for the stores listed under a single mall's details.
     */
    public enum Type {
        STORE,
        MALL
    }
}
