package com.taltatia.zenrorix.gcm;

import com.taltatia.common.log.Hipster;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class is responsible for parsing a notification payload. This payload is
 * expected to be in a JSON string format.
 *
 */
public class NotificationPayloadParser {

    /**
     * JSON field names expected in each element of the payload array.
     */
    public static final String BROCHURE_ID = "brochure_id";
    public static final String PRODUCT_PAGE = "product_page";
    public static final String PUBLISHER_NAME = "publisher_name";
    public static final String PRODUCT_NAME = "product_name";
    public static final String SECTOR_NAME = "sector_name";
    public static final String MALL_NAME = "mall_name";

    NotificationPayloadParser() {
    }

    /**
     * Takes notification payload in a JSON String format. Returns a list with
     * all the notification favorites.
     *
     * @param fromJsonString JSONString
     * @return List with NotificationFavorite objects
     */
    public List<NotificationFavorite> parseJsonString(String fromJsonString) {
        final List<NotificationFavorite> notificationList = new ArrayList<>();

        try {
            // Create a JSON array.
            final JSONArray jsonArray = new JSONArray(fromJsonString);

            // Iterate through array and create object entries.
            for (int i = 0; i < jsonArray.length(); i++) {
                // Get JSON object.
                final JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Extract parameters from object.
                final long brochureId = jsonObject.optLong(BROCHURE_ID);
                // A missing or non-numeric page becomes 0.
                final int productPage = jsonObject.optInt(PRODUCT_PAGE);

                // Create notification instance.
                final NotificationFavorite n = new NotificationFavorite(brochureId,
                        productPage);
                // Absent names become "" instead of null.
                n.setPublisherName(jsonObject.optString(PUBLISHER_NAME, ""));
                n.setProductName(jsonObject.optString(PRODUCT_NAME, ""));
                n.setSectorName(jsonObject.optString(SECTOR_NAME, ""));
                n.setMallName(jsonObject.optString(MALL_NAME, ""));

                // Store notification item in list.
                notificationList.add(n);
            }
        } catch (JSONException e) {
            Hipster.e(e);
        }
        return notificationList;
    }
}
