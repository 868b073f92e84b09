/*
 * Holds one group of brochure search results, with the id, type and label of a
 * BrochureGroupSearchResult and the brochure view models inside it, and exposes the group as a
 * favorite. The group type decides both the favorite type and whether the id or the label becomes
 * the favorite value. Equality and hashing use all four fields, the brochure list included.
 */
package com.taltatia.zenrorix.search;

import com.taltatia.zenrorix.favorites.data.Favorable;
import com.taltatia.zenrorix.favorites.data.FavoriteType;

import java.util.List;
import java.util.Objects;

public class BrochureGroupVM implements Favorable {

    private final Long mId;
    private final String mType;
    private final String mLabel;
    private final List<SearchBrochureViewModel> mBrochures;

    public BrochureGroupVM(BrochureGroupSearchResult brochureGroupSearchResult, List<SearchBrochureViewModel> brochureSearchResults) {
        mId = brochureGroupSearchResult.getId();
        mType = brochureGroupSearchResult.getType();
        mLabel = brochureGroupSearchResult.getLabel();
        // The list is kept as the same reference, so later changes to it by the caller show
        // through getBrochures and change equals and hashCode results.
        mBrochures = brochureSearchResults;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        BrochureGroupVM that = (BrochureGroupVM) o;

        if (!Objects.equals(mId, that.mId)) {
            return false;
        }
        if (!Objects.equals(mType, that.mType)) {
            return false;
        }
        if (!Objects.equals(mBrochures, that.mBrochures)) {
            return false;
        }
        return Objects.equals(mLabel, that.mLabel);

    }

    public List<SearchBrochureViewModel> getBrochures() {
        return mBrochures;
    }

    @Override
    public String getFavoriteType() {
        // MALL, RETAILER and SECTOR pass through unchanged; MANUFACTURER, any other value and a
        // null type all come out as SEARCH.
        if (FavoriteType.MALL.name().equals(mType)) {
            return FavoriteType.MALL.name();
        } else if ("MANUFACTURER".equals(mType)) {
            return FavoriteType.SEARCH.name();
        } else if (FavoriteType.RETAILER.name().equals(mType)) {
            return FavoriteType.RETAILER.name();
        } else if (FavoriteType.SECTOR.name().equals(mType)) {
            return FavoriteType.SECTOR.name();
        } else {
            return FavoriteType.SEARCH.name();
        }
    }

    @Override
    public String getFavoriteValue() {
        // Id-based types store the id as text, so a RETAILER group with id 42 gives the value
        // "42"; every other type, MANUFACTURER included, stores the label.
        if (FavoriteType.MALL.name().equals(mType)
                || FavoriteType.RETAILER.name().equals(mType)
                || FavoriteType.SECTOR.name().equals(mType)) {
            return String.valueOf(mId);
        }
        return mLabel;
    }

    public Long getId() {
        return mId;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mBrochures != null ? mBrochures.hashCode() : 0);
        result = 31 * result + (mLabel != null ? mLabel.hashCode() : 0);
        return result;
    }
}
