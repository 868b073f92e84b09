/*
 * Builds a Brochure model from a brochure JSON object, filling identity, publisher, validity, read
 * status, preview images, distance, page URLs and badges. The four-argument parseBrochure does the
 * work, and the two-argument overload delegates to it with fixed width and height strings. Helpers
 * turn the type and publisher strings into an enum and an int code, and parse dates with
 * DateHelper, logging bad dates rather than failing. Read status comes from the injected
 * view-stats settings, and badges come from BadgeParser using the context's resources.
 */
package com.taltatia.common.brochures;

import android.content.Context;

import com.taltatia.common.badges.Badge;
import com.taltatia.common.badges.BadgeParser;
import com.taltatia.common.location.LocationFormatterContract;
import com.taltatia.common.location.LocationFormatterKt;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.model.Brochure;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.DateHelper;

import fr.taltatia.android.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrochureParserImpl implements BrochureParser {

	private static final String TICKER_BROCHURES = "brochure";
	private static final String BROCHURE_CITY = "city";
	private final BrochureViewStatsSettings brochureViewStatsSettings;
	private final LocationFormatterContract locationFormatter;
	private final Context context;

	BrochureParserImpl(Context context,
					   BrochureViewStatsSettings brochureViewStatsSettings,
					   LocationFormatterContract locationFormatter) {
		this.context = context;
        this.brochureViewStatsSettings = brochureViewStatsSettings;
		this.locationFormatter = locationFormatter;
	}

	/**
	 * Only "DYNAMIC" maps to DYNAMIC. "BROCHURE", a missing key (optString gives an empty string)
	 * and any unknown value all fall back to REGULAR.
	 */
	private static Brochure.Type fromId(String id) {
		switch (id) {
			case "DYNAMIC":
				return Brochure.Type.DYNAMIC;
			case "BROCHURE":
			default:
				return Brochure.Type.REGULAR;
		}
	}

	/**
	 * Maps RETAILER to 0, MANUFACTURER to 1 and MALL to 2. Unknown or missing values also give 0,
	 * so they cannot be told apart from RETAILER.
	 */
	private static int getPublisherType(String publisherId) {
		if("RETAILER".contentEquals(publisherId))
			return 0;
		if("MANUFACTURER".contentEquals(publisherId))
			return 1;
		if("MALL".contentEquals(publisherId))
			return 2;

		return 0;
	}

	/**
	 * An unparsable value, including a missing key, leaves the published date unset and is logged
	 * and sent. The same brochure is returned either way.
	 */
	private Brochure tryToSetPublishDate(Brochure brochure, String publishedFrom) {
		try {
			Date publishedDate = DateHelper.dateInFormat().parse(publishedFrom);
			brochure.setPublishedDate(publishedDate);
		} catch (ParseException e) {
			Hipster.e(e, "publishedFrom: %s", publishedFrom).send();
		}

		return brochure;
	}

	/**
	 * Both dates share one try block. If validFrom fails to parse, validUntil is never attempted
	 * and stays unset; if only validUntil fails, validFrom is already stored.
	 */
	private Brochure tryToSetValidDates(JSONObject jsonObjectBrochure, Brochure brochure) {
		try {
			Date validFrom = DateHelper.dateInFormat().parse(jsonObjectBrochure.optString("validFrom"));
			brochure.setValidFrom(validFrom);

			Date validUntil = DateHelper.dateInFormat().parse(jsonObjectBrochure.optString("validUntil"));
			brochure.setValidUntil(validUntil);
		} catch (ParseException e) {
			Hipster.e(e).send();
		}

		return brochure;
	}

	@Override
	public Brochure parseBrochure(JSONObject jsonObjectBrochure, boolean updateReadStatus) {
		return parseBrochure(jsonObjectBrochure, "normal", "zoom", updateReadStatus);
	}

	@Override
	public Brochure parseBrochure(JSONObject jsonObjectBrochure, String returnWidth, String returnHeight, boolean updateReadStatus) {
		// A null input gives null, as does any JSONException below, so callers must check the
		// result for null.
		if (jsonObjectBrochure == null)
			return null;
		Brochure brochure = new Brochure();

		JSONObject previewUrls;
		JSONArray badgeArray;
		String previewSize = context.getString(R.string.preview_size);
		int length;
		double minDistance;
		boolean hideValidity = false;

		try {
			// Accepts either the brochure object itself or a wrapper that holds it under the
			// "brochure" key.
			if (jsonObjectBrochure.has(TICKER_BROCHURES))
				jsonObjectBrochure = jsonObjectBrochure.getJSONObject(TICKER_BROCHURES);

			// pageCount is required, because getInt throws when it is missing and that aborts the
			// whole parse. The other fields use opt getters and fall back to 0, false or an empty
			// string.
			length = jsonObjectBrochure.getInt("pageCount");
			brochure.setBrochureId(jsonObjectBrochure.optLong("id"));
			brochure.setTitle(jsonObjectBrochure.optString("title"));
			brochure.setRetailerId(jsonObjectBrochure.optInt("retailerId"));
			brochure.setRetailerName(jsonObjectBrochure.optString("retailerName"));
			brochure.setPublisherId(jsonObjectBrochure.optLong("publisherId"));
			brochure.setType(fromId(jsonObjectBrochure.optString("type")));
			brochure.setPublisherName(jsonObjectBrochure.optString("publisherName"));
			brochure.setPublisherType(getPublisherType(jsonObjectBrochure.optString("publisherType")));
			brochure.setMallId(jsonObjectBrochure.optInt("mallId"));
			brochure.setPageCount(length);

			hideValidity = jsonObjectBrochure.optBoolean("hideValidity", false);
			brochure.setShowValidity(!hideValidity);
			brochure = tryToSetValidDates(jsonObjectBrochure, brochure);

			Date now = new Date(System.currentTimeMillis());
			// Expiry is fixed at parse time. With no valid-until date, for instance after a failed
			// date parse, the brochure is never marked expired.
			brochure.setIsExpired(brochure.getValidUntilDate() != null && now.after(brochure.getValidUntilDate()));

			// Read status is looked up only when requested; otherwise the Brochure keeps whatever
			// value it already had.
			if (updateReadStatus)
			{
				brochure.setIsRead(brochureViewStatsSettings.isReadBrochure(brochure));
			}

			// previewUrls is required just like pageCount. The preview key comes from the
			// preview_size string resource, so it can differ between resource configurations.
			previewUrls = jsonObjectBrochure.getJSONObject("previewUrls");
			brochure.setPreviewImage(previewUrls.optString(previewSize));
			brochure.setBrochureWidgetPreviewImage(previewUrls.optString("iphoneFullscreen"));
			minDistance = jsonObjectBrochure.optDouble("minDistance");
			// optDouble returns NaN for a missing or non-numeric minDistance, and that case is
			// shown as "-".
			brochure.setDistance(Double.isNaN(minDistance) ? "-" : LocationFormatterKt.toPrettyDistance(minDistance));
			brochure.setCity(jsonObjectBrochure.optString(BROCHURE_CITY));

			String publishedFrom = jsonObjectBrochure.optString("publishedFrom");
			brochure = tryToSetPublishDate(brochure, publishedFrom);

			if (jsonObjectBrochure.has("pages")) {
				JSONObject pages = jsonObjectBrochure.getJSONObject("pages");

				// pages are keyed by their 1-based page number
				String[] directBrochurePageUrls = new String[length];
				// For example, a pageCount of 3 reads keys "1", "2" and "3" into indexes 0 to 2.
				// Any missing key throws and drops the whole brochure.
				for (int i = 1; i <= length; i++) {
					JSONObject mPage = pages.getJSONObject(Integer.toString(i));
					directBrochurePageUrls[i - 1] = mPage.optString("directBrochurePageUrl");
				}
				brochure.setDirectBrochureUrls(directBrochurePageUrls);
			}

			if (jsonObjectBrochure.has("badges")) {
				badgeArray = jsonObjectBrochure.getJSONArray("badges");
				// An empty badges array leaves the badge list unset rather than setting an empty
				// one. Each object entry that BadgeParser cannot read still yields its centered
				// fallback badge.
				if (badgeArray.length() > 0) {
					List<Badge> mBadgeList = new ArrayList<>(badgeArray.length());
					for (int i = 0; i < badgeArray.length(); i++) {
						JSONObject badgeObj = badgeArray.getJSONObject(i);
						mBadgeList.add(BadgeParser.parseValues(badgeObj, context.getResources()));
					}
					brochure.setBadgeList(mBadgeList);
				}
			}
		} catch (JSONException e) {
			// The error is logged only, and every field set before the failure is lost because the
			// method returns null.
			Hipster.e(e);
			return null;
		}

		return brochure;
	}

}
