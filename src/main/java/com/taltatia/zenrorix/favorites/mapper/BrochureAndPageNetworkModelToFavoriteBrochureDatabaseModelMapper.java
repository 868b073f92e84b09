/*
 * Converts a network brochure-and-page model into a favorite brochure database row. The
 * constructor reads the preferred preview size key from resources once. map copies the brochure
 * and page fields and picks the preview URL stored under that key. When that URL is missing, map
 * falls back to the last URL in the preview map.
 */
package com.taltatia.zenrorix.favorites.mapper;

import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.api.portal.model.BrochureAndPageNetworkModel;
import com.taltatia.zenrorix.favorites.data.FavoriteBrochureDatabaseModel;
import com.taltatia.zenrorix.util.Mapper;

import fr.taltatia.android.R;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

@ApplicationScope
public final class BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper implements Mapper<BrochureAndPageNetworkModel, FavoriteBrochureDatabaseModel> {

	/**
	 * Key into the brochure's preview URL map, read once from resources and fixed for this
	 * mapper's lifetime.
	 */
	private final String previewImageSize;

	public BrochureAndPageNetworkModelToFavoriteBrochureDatabaseModelMapper(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		String string = context.getString(R.string.preview_size);
		Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.preview_size)");
		previewImageSize = string;
	}

	@Override
	public FavoriteBrochureDatabaseModel map(BrochureAndPageNetworkModel from) {
		Intrinsics.checkNotNullParameter(from, "from");
		
		long id = from.getBrochure().getId();
		int page = from.getPage();
		long publisherId = from.getBrochure().getPublisherId();
		long retailerId = from.getBrochure().getRetailerId();
		String retailerName = from.getBrochure().getRetailerName();
		String publisherName = from.getBrochure().getPublisherName();
		// Null here means the key is absent or maps to null; in both cases the fallback below
		// runs.
		String previewImageUrl = (String) from.getBrochure().getPreviewUrls().get(previewImageSize);
		if (previewImageUrl == null) {
			// Fall back to the last available preview url
			Iterable iterable = from.getBrochure().getPreviewUrls().values();
			// Mirrors Kotlin's last(): an empty preview map throws NoSuchElementException, so map
			// fails instead of storing no URL.
			Intrinsics.checkNotNullParameter(iterable, "$this$last");
			Object last;
			if (iterable instanceof List) {
				last = CollectionsKt.last((List) iterable);
			} else {
				Iterator iterator = iterable.iterator();
				if (!iterator.hasNext()) {
					throw new NoSuchElementException("Collection is empty.");
				}
				last = iterator.next();
				while (iterator.hasNext()) {
					last = iterator.next();
				}
			}
			// Which value counts as last follows the map's iteration order; for values x, y, z
			// iterated in that order, z is used.
			previewImageUrl = (String) last;
		}
		String validFrom = from.getBrochure().getValidFrom();
		String validUntil = from.getBrochure().getValidUntil();
		String publishedFrom = from.getBrochure().getPublishedFrom();
		boolean shouldHideValidity = from.getBrochure().getShouldHideValidity();
		String type = from.getBrochure().getType();

		// The first two long arguments are always 0L and three of the four booleans are always
		// false; shouldHideValidity is the only boolean taken from the input.
		return new FavoriteBrochureDatabaseModel(
			0L,
			0L,
			id,
			page,
			publisherId,
			retailerId,
			retailerName,
			publisherName,
			previewImageUrl,
			validFrom,
			validUntil,
			publishedFrom,
			shouldHideValidity,
			false,
			type,
			false,
			false);
	}
}
