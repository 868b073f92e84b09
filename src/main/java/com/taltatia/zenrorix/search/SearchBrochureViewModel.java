/*
 * Turns one brochure hit from a search into the model a brochure card binds to, combining the
 * group it came from, the brochure details, the search result's location, page, placement and ad
 * format, and a distance text. All values are read once at construction, and only placement can
 * change later through its setter. The same object also serves favorites, where the publisher
 * decides type and value, and impression tracking, where the brochure id is the key.
 */
package com.taltatia.zenrorix.search;

import com.taltatia.common.cards.BrochureCardBinder;
import com.taltatia.common.cards.CardLocationInfoBinder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.images.scaling.ImagePolicyGroup;
import com.taltatia.images.scaling.ImageUrlMapper;
import com.taltatia.images.scaling.ImageUrlMapperImpl;
import com.taltatia.images.scaling.ScreenDensity;
import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.favorites.data.FavoriteType;
import com.taltatia.zenrorix.repository.brochure_search.model.BrochureSearchResult;
import com.taltatia.zenrorix.tracking.BrochureImpressionTrackingType;
import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase;
import com.taltatia.model.Brochure;
import app.brochure9.BrochureType;

import java.time.LocalDateTime;

public class SearchBrochureViewModel implements BrochureCardBinder.BrochureCardModel, CardLocationInfoBinder.CardLocationInfoModel, Favorable, BrochureImpressionTrackingType {

    /**
     * Each instance owns its own mapper fixed at XHDPI and 720, used only by getPreviewImageUrl.
     */
    private final ImageUrlMapper defaultImageUrlMapper = new ImageUrlMapperImpl(ScreenDensity.XHDPI, 720);
    private final String groupType;
    private final String groupLabel;
    private final long id;
    private final int pageCount;
    private final String title;
    private final String previewImageUrl;
    private final LocalDateTime validFrom;
    private final LocalDateTime validUntil;
    private final boolean isDynamicBrochure;
    private final boolean hideValidityText;
    private final String publishedFrom;
    private final String locationInfo;
    private final long publisherId;
    private final int mPageWithResult;
    private String publisherName;
    private String publisherType;
    private String placement;
    private String adFormat;

    public SearchBrochureViewModel(BrochureGroupSearchResult brochureGroupSearchResult, Brochure.SimpleBrochure brochure,
                                   BrochureSearchResult searchResult, GetDistanceToLocationRxUseCase getDistanceToLocationUseCase) {
        groupType = brochureGroupSearchResult.getType();
        groupLabel = brochureGroupSearchResult.getLabel();

        id = brochure.getId();
        pageCount = brochure.getPageCount();
        title = brochure.getTitle();
        previewImageUrl = brochure.getPreviewImageUrl();
        validFrom = brochure.getValidFrom();
        validUntil = brochure.getValidUntil();
        isDynamicBrochure = brochure.getType() == BrochureType.DYNAMIC;
        hideValidityText = brochure.getHideValidityDate();
        // Calls toString on the publish date, so the brochure must carry one; a null publish date
        // throws here.
        publishedFrom = brochure.getPublishedFrom().toString();
        // Distance text prefers the store location, falls back to the mall location, and is "-"
        // when neither is set; the use case result is awaited with blockingGet, so the
        // constructing thread waits for it.
        if (searchResult.getStoreLocation() != null) {
            locationInfo = getDistanceToLocationUseCase.run(
                    searchResult.getStoreLocation().getLat(),
                    searchResult.getStoreLocation().getLng())
                    .blockingGet();
        } else if (searchResult.getMallLocation() != null) {
            locationInfo = getDistanceToLocationUseCase.run(
                    searchResult.getMallLocation().getLat(),
                    searchResult.getMallLocation().getLng())
                    .blockingGet();
        } else {
            locationInfo = "-";
        }
        publisherId = searchResult.getPublisherId();
        publisherName = brochure.getPublisher().getName();
        publisherType = brochure.getPublisher().getType();

        // The search result's page is shifted by one, so page 0 becomes 1 in getPageWithResult.
        mPageWithResult = searchResult.getPage() + 1;
        placement = searchResult.getPlacement();
        adFormat = searchResult.getAdFormat();
    }

    /**
     * Identity is the brochure id alone, so two hits for the same brochure in different groups or
     * pages count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SearchBrochureViewModel that = (SearchBrochureViewModel) o;
        return id == that.id;
    }

    @Override
    public String getFavoriteType() {
        // MANUFACTURER publishers map to SEARCH and any other type passes through unchanged; a
        // null publisherType throws on this equals call.
        if (publisherType.equals("MANUFACTURER")) {
            return FavoriteType.SEARCH.name();

        } else {
            return publisherType;
        }
    }

    @Override
    public String getFavoriteValue() {
        // Mirrors getFavoriteType: a manufacturer is stored by name, any other publisher by its id
        // as text, so id 7 gives "7".
        if (publisherType.equals("MANUFACTURER")) {
            return publisherName;
        } else {
            return String.valueOf(publisherId);
        }
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.SearchResults;
    }

    @Override
    public String getFormat() {
        return adFormat;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public String getGroupType() {
        return groupType;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getLocationInfo() {
        return locationInfo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageWithResult() {
        return mPageWithResult;
    }

    @Override
    public String getPlacement() {
        return placement;
    }

    @Override
    public boolean getPremiumRetailer() {
        // Search results never mark the retailer as premium.
        return false;
    }

    @Override
    public long getPredicateField() {
        // Impression tracking keys on the brochure id.
        return getId();
    }

    @Override
    public String getPreviewImageUrl() {
        // Rewrites the stored URL with the shelf preview policy on each call;
        // getRawPreviewImageUrl returns it untouched.
        return defaultImageUrlMapper.map(previewImageUrl, ImagePolicyGroup.BROCHURE_PREVIEW_ON_SHELF);
    }

    @Override
    public String getPublishDate() {
        return publishedFrom;
    }

    @Override
    public long getPublisherId() {
        return publisherId;
    }

    @Override
    public String getPublisherName() {
        return publisherName;
    }

    @Override
    public String getPublisherType() {
        return publisherType;
    }

    public String getRawPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public LocalDateTime getValidFrom() {
        return validFrom;
    }

    @Override
    public LocalDateTime getValidUntil() {
        return validUntil;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by xor of its high and low halves, the same rule as
        // Long.hashCode, which keeps it consistent with equals.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public boolean hideValidityText() {
        return hideValidityText;
    }

    @Override
    public boolean isDynamic() {
        return isDynamicBrochure;
    }

    /**
     * The only field with a setter; it changes what getPlacement reports after construction.
     */
    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
