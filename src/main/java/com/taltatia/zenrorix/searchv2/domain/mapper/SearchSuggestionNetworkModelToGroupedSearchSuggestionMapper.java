/*
 * Converts one network search suggestion into a GroupedSearchSuggestion carrying its name and a
 * coarser type. Four network kinds collapse into RETAILER, while PRODUCT and HISTORY carry over
 * unchanged. Any other or missing type becomes UNKNOWN, and a missing name becomes an empty
 * string. The class keeps no state, so one instance can map any number of suggestions.
 */
package com.taltatia.zenrorix.searchv2.domain.mapper;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.zenrorix.api.search_suggestions.model.SearchSuggestionNetworkModel;
import com.taltatia.zenrorix.api.search_suggestions.model.SearchSuggestionNetworkType;
import com.taltatia.zenrorix.searchv2.domain.model.GroupedSearchSuggestion;
import com.taltatia.zenrorix.searchv2.domain.model.GroupedSearchSuggestionType;
import com.taltatia.zenrorix.util.Mapper;

import l.x.c.j_2;

/**
 * Mapper between {@link SearchSuggestionNetworkModel} which is a suggestion from the network and
 * {@link GroupedSearchSuggestion} which is our internal model
 */
@ApplicationScope
public final class SearchSuggestionNetworkModelToGroupedSearchSuggestionMapper implements Mapper<SearchSuggestionNetworkModel, GroupedSearchSuggestion> {

    @Override
    public GroupedSearchSuggestion map(final SearchSuggestionNetworkModel from) {
        j_2.b(from, "from");

        String name = from.getName();
        // A null name is replaced by an empty string, so the result's name is never null.
        if (name == null) {
            name = "";
        }

        GroupedSearchSuggestionType groupedSearchSuggestionType;
        SearchSuggestionNetworkType networkModelType = from.getType();
        // Checked before the switch because switching on a null enum throws a
        // NullPointerException. A null type takes the else branch to UNKNOWN.
        if (networkModelType != null) {
            switch (networkModelType) {
                // For example, a MANUFACTURER suggestion maps to the same name with type RETAILER,
                // as do BRAND, PUBLISHER and RETAILER.
                case BRAND:
                case MANUFACTURER:
                case PUBLISHER:
                case RETAILER:
                    groupedSearchSuggestionType = GroupedSearchSuggestionType.RETAILER;
                    break;
                case PRODUCT:
                    groupedSearchSuggestionType = GroupedSearchSuggestionType.PRODUCT;
                    break;
                case HISTORY:
                    groupedSearchSuggestionType = GroupedSearchSuggestionType.HISTORY;
                    break;
                // Any constant not listed above lands here.
                default:
                    groupedSearchSuggestionType = GroupedSearchSuggestionType.UNKNOWN;
                    break;
            }
        } else {
            groupedSearchSuggestionType = GroupedSearchSuggestionType.UNKNOWN;
        }

        return new GroupedSearchSuggestion(name, groupedSearchSuggestionType);
    }
}
