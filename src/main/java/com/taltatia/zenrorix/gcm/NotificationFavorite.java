/*
 * Mutable holder for one favorite matched in a notification. It keeps a fixed brochure id and
 * product page, plus optional names, coordinates and a preview URL filled in by setters. Its
 * category is inferred from which name is non-empty. NotificationBuilder reads these fields to
 * pick titles, build the page-details URL and fill the tap intent. The class has no locking of its
 * own; NotificationBuilder reads the location while holding a lock on the instance.
 */
package com.taltatia.zenrorix.gcm;

import android.text.TextUtils;

public class NotificationFavorite {

    private final long mBrochureId;

    private final int mProductPage;
    /**
     * Turns true once either coordinate setter runs and is never cleared; a coordinate that was
     * never set reads as 0.0.
     */
    private boolean mIsLocationSet;

    private String mPublisherName;
    private String mProductName;
    private String mMallName;
    private String mSectorName;

    private double mLongitude;
    private double mLatitude;

    private String mPreviewUrl;

    public NotificationFavorite(long brochureId, int productPage) {
        mBrochureId = brochureId;
        mProductPage = productPage;
    }

    public long getBrochureId() {
        return mBrochureId;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getMallName() {
        return mMallName;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public String getProductName() {
        return mProductName;
    }

    public int getProductPage() {
        return mProductPage;
    }

    public String getPublisherName() {
        return mPublisherName;
    }

    public String getSectorName() {
        return mSectorName;
    }

    public boolean isLocationSet() {
        return mIsLocationSet;
    }

    public boolean isMallFavorite() {
        return !TextUtils.isEmpty(mMallName);
    }

    public boolean isProductFavorite() {
        return !TextUtils.isEmpty(mProductName);
    }

    /**
     * Counts as a retailer favorite only when the product, sector and mall names are all null or
     * empty; the publisher name is not checked.
     */
    public boolean isRetailerFavorite() {
        return !isProductFavorite() && !isSectorFavorite() && !isMallFavorite();
    }

    public boolean isSectorFavorite() {
        return !TextUtils.isEmpty(mSectorName);
    }

    /**
     * Setting only the latitude already marks the location as set, leaving the longitude at 0.0
     * until setLongitude runs.
     */
    public void setLatitude(double lat) {
        mLatitude = lat;
        mIsLocationSet = true;
    }

    public void setLongitude(double lon) {
        mLongitude = lon;
        mIsLocationSet = true;
    }

    public void setMallName(String mallName) {
        mMallName = mallName;
    }

    public void setPreviewUrl(String previewUrl) {
        mPreviewUrl = previewUrl;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setPublisherName(String publisherName) {
        mPublisherName = publisherName;
    }

    public void setSectorName(String sectorName) {
        mSectorName = sectorName;
    }
}
