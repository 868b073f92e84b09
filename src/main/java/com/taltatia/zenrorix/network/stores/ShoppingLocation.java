/*
 * Models a store parsed from a JSON object: its id, publisher, address, distance, logo and marker
 * URLs, coordinates, brochure count and opening hours. The JSON constructor reads each key named
 * by the constants below. It throws JSONException when a required key is missing: the id, the
 * title or one of the four logo and marker URLs. Optional keys get defaults instead. A nested
 * opening hours object becomes an inner OpeningHoursDetail, and equality depends only on the id
 * and the concrete subclass.
 */
package com.taltatia.zenrorix.network.stores;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ShoppingLocation {
    private static final String BROCHURE_COUNT = "brochureCount";
    private static final String CARD_ICON = "icon_224x157";
    private static final String CITY = "city";
    private static final String DISTANCE = "distance";
    public static final String ID = "id";
    static final String IPHONE_HIGHRES_LOGO_URL = "iphoneHighResLogoUrl";
    static final String IPHONE_LOGO_URL = "iphoneLogoUrl";
    static final String LARGE_LOGO_URL = "largeLogoUrl";
    private static final String LAT = "lat";
    private static final String LNG = "lng";
    static final String MARKER_HIGHRES_URL = "markerHighResUrl";
    private static final String OPENING_HOURS = "openingHours";
    private static final String OPENING_HOURS_STATUS = "openingHoursDetail";
    private static final String PUBLISHER_ID = "publisherId";
    private static final String PUBLISHER_NAME = "publisherName";
    private static final String SHOW_TITLE = "showTitle";
    private static final String SPECIAL_OPENING_HOURS = "specialOpeningHours";

    private static final String STREET = "street";
    static final String TITLE = "title";
    private static final String ZIP = "zip";

    private int mBrochureCount;
    private String mCity;
    /**
     * Package-private, unlike most fields. Holds NaN when the JSON has no usable distance, because
     * the constructor uses optDouble without a fallback.
     */
    Double mDistance;
    private String mIphoneHighResLogoUrl;
    private String mIphoneLogoUrl;
    private String mIcon224x157;
    private int mId;
    private Double mLatitude;
    private String mLogoUrl;
    private Double mLongitude;
    private String mMarkerUrl;
    private String mOpeningHours;
    private String mSpecialOpeningHours;
    private OpeningHoursDetail mOpeningHoursDetail;
    private int mPublisherId;
    private String mPublisherName;
    private String mStreet;
    private String mTitle;
    private boolean mShowTitle;
    private String mZip;

    /**
     * Two locations are equal only when they share the runtime class and the id. A subclass
     * instance never equals another subclass with the same id, and all other fields are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShoppingLocation that = (ShoppingLocation) o;
        return mId == that.mId;
    }

    /**
     * With zip "12345" and city "Springfield", true gives "12345 Springfield" and false gives
     * "Springfield 12345". A null part is printed as "null".
     */
    public String getZipAndCity(boolean zipFirst) {
        return zipFirst ? mZip + " " + mCity : mCity + " " + mZip;
    }

    public int getBrochureCount() {
        return mBrochureCount;
    }

    public String getCity() {
        return mCity;
    }

    public Double getDistance() {
        return mDistance;
    }

    String getIPhoneHighResLogoUrl() {
        return mIphoneHighResLogoUrl;
    }

    public String getIPhoneLogoUrl() {
        return mIphoneLogoUrl;
    }

    public String getIcon224x157() {
        return mIcon224x157;
    }

    public int getId() {
        return mId;
    }

    public String getLargeLogoUrl() {
        return mLogoUrl;
    }

    public Double getLatitude() {
        return mLatitude;
    }

    public Double getLongitude() {
        return mLongitude;
    }

    public String getMarkerUrl() {
        return mMarkerUrl;
    }

    public String getOpeningHours() {
        return mOpeningHours;
    }

    public OpeningHoursDetail getOpeningHoursDetail() {
        return mOpeningHoursDetail;
    }

    public int getPublisherId() {
        return mPublisherId;
    }

    public String getPublisherName() {
        return mPublisherName;
    }

    public String getSpecialOpeningHours() {
        return mSpecialOpeningHours;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getTitle() {
        // The publisher name is prepended only when showTitle is set and the name differs from the
        // title. With publisher "Bakery", title "Central" and showTitle true, the result is
        // "Bakery Central". If both are "Bakery", the result is just "Bakery".
        final boolean showMergedTitle = mShowTitle && !mPublisherName.equals(mTitle);
        return showMergedTitle ? mPublisherName + " " + mTitle : mTitle;
    }

    public String getZip() {
        return mZip;
    }

    /**
     * Returns the id, which matches equals because equal objects always share an id.
     */
    @Override
    public int hashCode() {
        return mId;
    }

    public boolean isShowTitle() {
        return mShowTitle;
    }

    public void setIphoneHighResLogoUrl(String iphoneHighResLogoUrl) {
        mIphoneHighResLogoUrl = iphoneHighResLogoUrl;
    }

    public void setIphoneLogoUrl(String iphoneLogoUrl) {
        mIphoneLogoUrl = iphoneLogoUrl;
    }

    public void setLatitude(Double latitude) {
        mLatitude = latitude;
    }

    public void setLongitude(Double longitude) {
        mLongitude = longitude;
    }

    public void setPublisherName(String publisherName) {
        mPublisherName = publisherName;
    }

    /**
     * Leaves every field at its Java default: null, zero or false.
     */
    public ShoppingLocation() {
    }

    public ShoppingLocation(JSONObject object) throws JSONException {
        // getInt and getString throw when the key is absent, which aborts construction. optInt,
        // optString and optBoolean fall back to 0, "" and false.
        mId = object.getInt(ID);
        mPublisherId = object.optInt(PUBLISHER_ID);
        // optString yields "" rather than null for a missing publisher name, so the equals call in
        // getTitle has a non-null receiver.
        mPublisherName = object.optString(PUBLISHER_NAME);
        mTitle = object.getString(TITLE);
        mShowTitle = object.optBoolean(SHOW_TITLE);
        mStreet = object.optString(STREET);
        mZip = object.optString(ZIP);
        mCity = object.optString(CITY);
        mDistance = object.optDouble(DISTANCE);

        mIphoneLogoUrl = object.getString(IPHONE_LOGO_URL);
        mIphoneHighResLogoUrl = object.getString(IPHONE_HIGHRES_LOGO_URL);

        mLogoUrl = object.getString(LARGE_LOGO_URL);
        mMarkerUrl = object.getString(MARKER_HIGHRES_URL);
        mOpeningHours = object.optString(OPENING_HOURS);

        JSONArray jsonSpecialOpeningHours = object.optJSONArray(SPECIAL_OPENING_HOURS);
        // optJSONArray returns null when the key is absent or is not an array. That null is passed
        // on to StringUtils as is.
        mSpecialOpeningHours = StringUtils.jsonArrayToSeparatedString(jsonSpecialOpeningHours);

        // Missing coordinates become 0.0, so an absent position cannot be told apart from a real
        // 0,0 position.
        mLatitude = object.optDouble(LAT, 0.00);
        mLongitude = object.optDouble(LNG, 0.00);
        mBrochureCount = object.optInt(BROCHURE_COUNT, 0);
        mIcon224x157 = object.optString(CARD_ICON);

        // The detail stays null when the key is absent. getJSONObject throws if the value present
        // is not an object.
        if (object.has(OPENING_HOURS_STATUS)) {
            mOpeningHoursDetail = new OpeningHoursDetail(object.getJSONObject(OPENING_HOURS_STATUS));
        }
    }

    /**
     * A non-static inner class, so every instance needs an enclosing ShoppingLocation. The outer
     * constructor supplies one.
     */
    public class OpeningHoursDetail {
        String display_info;
        int nextStatusChange;
        private String status;

        public OpeningHoursDetail(JSONObject jsonObject) {
            // Each key is read only when present, so absent keys leave status and display_info
            // null and nextStatusChange 0.
            try {
                if (jsonObject.has(IOpeningHoursDetail.STATUS))
                    setStatus(jsonObject.getString(IOpeningHoursDetail.STATUS));
                if (jsonObject.has(IOpeningHoursDetail.DISPLAY_INFO))
                    setDisplay_info(jsonObject.getString(IOpeningHoursDetail.DISPLAY_INFO));
                if (jsonObject.has(IOpeningHoursDetail.NEXT_STATUS_CHANGE))
                    setNextStatusChange(jsonObject.optInt(IOpeningHoursDetail.NEXT_STATUS_CHANGE));
            } catch (JSONException e) {
                Hipster.w(e, "Can't parse opening hours");
            }
        }

        public String getStatus() {
            return status;
        }

        void setDisplay_info(String display_info) {
            this.display_info = display_info;
        }

        void setNextStatusChange(int nextStatusChange) {
            this.nextStatusChange = nextStatusChange;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    interface IOpeningHoursDetail {
        String DISPLAY_INFO = "displayInfo";
        String NEXT_STATUS_CHANGE = "nextStatusChange";
        String STATUS = "status";
    }
}
