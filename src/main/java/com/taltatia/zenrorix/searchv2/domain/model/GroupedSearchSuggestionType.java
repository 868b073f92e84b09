/*
 * Maps each suggestion group kind to a nullable string resource id for its label, which
 * getLabelRes returns.
 */
package com.taltatia.zenrorix.searchv2.domain.model;

import androidx.annotation.StringRes;

import fr.taltatia.android.R;

/**
 * Possible types which can be used to group search suggestions.
 */
public enum GroupedSearchSuggestionType {

    RETAILER(R.string.grouped_search_retailers),

    PRODUCT(R.string.grouped_search_products),

    HISTORY(R.string.grouped_search_history),

    TRENDS(R.string.grouped_search_trends),

    /**
     * CATEGORY and UNKNOWN carry no label, so getLabelRes returns null for them and callers must
     * check before resolving a string.
     */
    CATEGORY(null),

    UNKNOWN(null);

    private final Integer labelRes;

    GroupedSearchSuggestionType(@StringRes Integer labelRes) {
        this.labelRes = labelRes;
    }

    public final Integer getLabelRes() {
        return labelRes;
    }
}
