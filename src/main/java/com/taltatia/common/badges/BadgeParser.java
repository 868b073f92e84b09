/*
 * Turns a badge JSON object into a Badge whose image path is chosen for the screen density.
 * parseValues reads the position and passes the badgeImages array to parseDesiredImageUrl. That
 * method asks getTypeForDensity for the density label and returns the path of the first entry with
 * that type. A missing key or a JSON error yields a centered badge with an empty image path
 * instead of an exception.
 */
package com.taltatia.common.badges;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.taltatia.common.log.Hipster;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadgeParser {

	@Retention(RetentionPolicy.SOURCE)

	public @interface Type {}

	private static final String BADGE_IMAGES = "badgeImages";
	private static final String POSITION = "position";
	private static final String TYPE = "type";
	private static final String PATH = "path";
	private static final String TYPE_MDPI = "ANDROID_MDPI";
	private static final String TYPE_HDPI = "ANDROID_HDPI";
	private static final String TYPE_XHDPI = "ANDROID_XHDPI";
	private static final String TYPE_XXHDPI = "ANDROID_XXHDPI";
	private static final String TYPE_XXXHDPI = "ANDROID_XXXHDPI";

	/**
	 * Scans the array in order and returns the first match, so later entries of the same type are
	 * ignored. It returns an empty string when no entry has the wanted type, and throws
	 * JSONException when an entry lacks type or path.
	 */
	private static String parseDesiredImageUrl(JSONArray badgeImages, Resources resources) throws JSONException {
		String type = getTypeForDensity(resources.getDisplayMetrics().densityDpi);

		for (int i = 0; i < badgeImages.length(); i++) {
			JSONObject imageDetails = badgeImages.getJSONObject(i);

			if (imageDetails.getString(TYPE).equals(type)) {
				return imageDetails.getString(PATH);
			}
		}

		return "";
	}

	/**
	 * Parse the json object to the badge and receive the image url by the system dpi
	 * @param obj the json object
	 * @param resources used to determine the display density
	 * @return Returns the parsed Badge, or a centered Badge without image if parsing was not possible.
	 */
	public static Badge parseValues(JSONObject obj, Resources resources) {
		Badge badge = null;
		try {
			// Both keys must be present; otherwise badge stays null and the fallback below
			// applies.
			if (obj.has(POSITION) && obj.has(BADGE_IMAGES)) {
				String position = obj.getString(POSITION);
				String imageUrl = parseDesiredImageUrl(obj.getJSONArray(BADGE_IMAGES), resources);

				badge = new Badge(position, imageUrl);
			}
		} catch (JSONException e) {
			Hipster.e(e, "Parsing Badge from json failed. ");
		}

		// Covers both a missing key and a thrown JSONException, so this method never returns null.
		if (badge == null) {
			badge = new Badge("hover_center", "");
		}

		return badge;
	}

	/**
	 * Upper bounds are exclusive. For example, 320 dpi is not below DENSITY_XHIGH (320) but is
	 * below DENSITY_XXHIGH (480), so it maps to ANDROID_XHDPI. Anything under DENSITY_HIGH maps to
	 * MDPI.
	 */
	public static @Type String getTypeForDensity(int densityDpi) {
		String type;

		if (densityDpi < DisplayMetrics.DENSITY_HIGH) {
			type = TYPE_MDPI;
		} else if (densityDpi < DisplayMetrics.DENSITY_XHIGH) {
			type = TYPE_HDPI;
		} else if (densityDpi < DisplayMetrics.DENSITY_XXHIGH) {
			type = TYPE_XHDPI;
		} else if (densityDpi < DisplayMetrics.DENSITY_XXXHIGH) {
			type = TYPE_XXHDPI;
		} else {
			type = TYPE_XXXHDPI;
		}

		return type;
	}
}
