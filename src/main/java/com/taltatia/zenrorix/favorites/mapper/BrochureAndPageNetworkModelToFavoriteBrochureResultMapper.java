/*
 * Converts a network brochure-and-page model into a FavoriteBrochureResult holding the page number
 * and a newly built Brochure. map copies ids, names and counts, turns the type strings into an
 * enum value and an int code, and parses the validity and publish dates. It marks the brochure
 * expired when the valid-until date is already past at mapping time. Date parse failures are
 * reported through Hipster and skip the remaining setters in their try block instead of failing
 * the mapping.
 */
package com.taltatia.zenrorix.favorites.mapper;

import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.model.Brochure;
import com.taltatia.common.utils.DateHelper;
import com.taltatia.zenrorix.api.portal.model.BrochureAndPageNetworkModel;
import com.taltatia.zenrorix.favorites.FavoriteBrochureResult;
import com.taltatia.zenrorix.util.Mapper;

import fr.taltatia.android.R;

import java.text.ParseException;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

@ApplicationScope
public final class BrochureAndPageNetworkModelToFavoriteBrochureResultMapper implements Mapper<BrochureAndPageNetworkModel, FavoriteBrochureResult> {
	private final String previewImageSize;

	public BrochureAndPageNetworkModelToFavoriteBrochureResultMapper(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		String string = context.getString(R.string.preview_size);
		Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.preview_size)");
		previewImageSize = string;
	}

	/**
	 * Unmatched strings map to 0, the same code as RETAILER: "MALL" gives 2, "OTHER" gives 0; a
	 * null type throws NullPointerException from contentEquals.
	 */
	private final int mapPublisherTypeFromString(String type) {
		if ("RETAILER".contentEquals(type)) {
			return 0;
		} else if ("MANUFACTURER".contentEquals(type)) {
			return 1;
		} else if ("MALL".contentEquals(type)) {
			return 2;
		}
		return 0;
	}

	/**
	 * Matches on hashCode and then confirms with equals, because two strings can share a hash.
	 * Only "DYNAMIC" yields DYNAMIC; every other string, including "BROCHURE", yields REGULAR, and
	 * a null type throws NullPointerException.
	 */
	private final Brochure.Type mapTypeFromString(String type) {
		switch (type.hashCode()) {
			case -1452217313:
				return type.equals("DYNAMIC") ? Brochure.Type.DYNAMIC : Brochure.Type.REGULAR;
			case 1148031012:
				if (type.equals("BROCHURE")) return Brochure.Type.REGULAR;
			default:
				return Brochure.Type.REGULAR;
		}
	}

	@Override
	public FavoriteBrochureResult map(BrochureAndPageNetworkModel from) {
		Intrinsics.checkNotNullParameter(from, "from");

		FavoriteBrochureResult result = new FavoriteBrochureResult();
		result.setPageNr(from.getPage());

		Brochure brochure = new Brochure();
		brochure.setBrochureId(from.getBrochure().getId());
		brochure.setType(mapTypeFromString(from.getBrochure().getType()));
		brochure.setPageCount(from.getBrochure().getPageCount());
		brochure.setTitle(from.getBrochure().getTitle());
		// The cast keeps only the low 32 bits of the long, so retailer ids above Integer.MAX_VALUE
		// change value.
		brochure.setRetailerId((int)from.getBrochure().getRetailerId());
		brochure.setRetailerName(from.getBrochure().getRetailerName());
		brochure.setPublisherId(from.getBrochure().getPublisherId());
		brochure.setPublisherName(from.getBrochure().getPublisherName());
		brochure.setPublisherType(mapPublisherTypeFromString(from.getBrochure().getPublisherType()));
		brochure.setShowValidity(!from.getBrochure().getShouldHideValidity());
		// One try covers both dates, so if validFrom fails to parse, validUntil is never set
		// either.
		try {
			brochure.setValidFrom(DateHelper.parseDateFromNetwork(from.getBrochure().getValidFrom()));
			brochure.setValidUntil(DateHelper.parseDateFromNetwork(from.getBrochure().getValidUntil()));
		} catch (ParseException e) {
			Hipster.e(e).send();
		}
		Date now = new Date();
		// Compared against the device clock at mapping time; with no valid-until date the brochure
		// is not expired, and one valid until yesterday is.
		boolean isExpired = brochure.getValidUntilDate() != null && now.after(brochure.getValidUntilDate());
		brochure.setIsExpired(isExpired);
		// No fallback here, unlike the database mapper: a missing preview key leaves the preview
		// image null.
		brochure.setPreviewImage((String) from.getBrochure().getPreviewUrls().get(previewImageSize));
		brochure.setBrochureWidgetPreviewImage((String) from.getBrochure().getPreviewUrls().get("iphoneFullscreen"));
		// Parsed in its own try so a failure leaves the validity dates intact; the log also
		// records the raw publishedFrom value.
		try {
			brochure.setPublishedDate(DateHelper.parseDateFromNetwork(from.getBrochure().getPublishedFrom()));
		} catch (ParseException e) {
			Hipster.e(e, new StringBuilder("publishedFrom: ").append(from.getBrochure().getPublishedFrom()).toString()).send();
		}
		result.setBrochure(brochure);

		return result;
	}
}
