/*
 * Turns a BrochurePreview into a StoreBrochureViewModel for the store finder. map() copies most
 * fields across, fills defaults for a missing placement or ad format, and checks the read state in
 * BrochureViewStatsSettings. It builds the validity text through getValidityText(), which parses
 * both date strings and hands their millisecond values to ValidityFormatter.
 */
package com.taltatia.zenrorix.storefinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureNameKt;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.DateHelper;
import com.taltatia.common.utils.ValidityFormatter;
import com.taltatia.zenrorix.repository.brochures.BrochurePreview;
import com.taltatia.zenrorix.tracking.MediaPackagesManager;
import com.taltatia.zenrorix.util.BrochureUtils;
import com.taltatia.zenrorix.util.Mapper;

import java.text.ParseException;
import java.util.Objects;

/**
 * Holds only the two collaborators set in the constructor, so one instance can map any number of
 * previews.
 */
@ApplicationScope
public final class BrochurePreviewToStoreBrochureViewModelMapper implements Mapper<BrochurePreview, StoreBrochureViewModel> {

    private final ValidityFormatter validityFormatter;
    private final BrochureViewStatsSettings brochureViewStatsSettings;

    public BrochurePreviewToStoreBrochureViewModelMapper(@NonNull ValidityFormatter validityFormatter,
                                                         @NonNull BrochureViewStatsSettings brochureViewStatsSettings) {
        this.validityFormatter = validityFormatter;
        this.brochureViewStatsSettings = brochureViewStatsSettings;
    }

    /**
     * Needs a non-null publishedFrom, because Objects.requireNonNull throws NullPointerException
     * before the view model is built. A null or unparseable validity date, by contrast, only
     * yields an empty validity text.
     */
    @Override
    public StoreBrochureViewModel map(BrochurePreview from) {
        String placement = from.getPlacement();
        // Only null is replaced. A preview with placement null gets "ad_placement__store_finder",
        // while any other value, including an empty string, passes through unchanged.
        if (placement == null) {
            placement = "ad_placement__store_finder";
        }
        // The eighth argument is true only for Type.DYNAMIC, and a null ad format becomes
        // MediaPackagesManager.brochureAdFormat(0). The argument order must match the
        // StoreBrochureViewModel constructor.
        return new StoreBrochureViewModel(from.getBrochureId(),
                from.getPageCount(),
                from.getPublisherName(),
                from.getBrochurePreviewUrl(),
                getValidityText(from.getValidFrom(), from.getValidUntil()),
                BrochureUtils.INSTANCE.isBrochureNew(Objects.requireNonNull(from.getPublishedFrom())),
                brochureViewStatsSettings.isReadBrochure(from.getBrochureId()),
                from.getType() == BrochurePreview.Type.DYNAMIC,
                from.getPublisherId(),
                placement,
                from.getAdFormat() == null
                        ? MediaPackagesManager.INSTANCE.brochureAdFormat(0)
                        : from.getAdFormat(),
                FeatureNameKt.getKrakenString(FeatureName.StoreFinderDetails));
    }

    /**
     * Returns an empty string when either date is missing or cannot be parsed. Only ParseException is caught, so
     * any other exception from parsing or formatting propagates to map().
     */
    private String getValidityText(@Nullable String validFrom, @Nullable String validUntil) {
        @NonNull String result;
        if (validFrom == null || validUntil == null) {
            return "";
        }
        try {
            // Each date string is parsed with its own DateHelper.dateInFormat() call and must
            // match that pattern; if validFrom fails to parse, validUntil is never parsed.
            result = validityFormatter.format(DateHelper.dateInFormat().parse(validFrom).getTime(), DateHelper.dateInFormat().parse(validUntil).getTime());
        } catch (ParseException e) {
            result = "";
        }
        return result;
    }

    public BrochureViewStatsSettings getBrochureViewStatsSettings() {
        return brochureViewStatsSettings;
    }

    public ValidityFormatter getValidityFormatter() {
        return validityFormatter;
    }
}
