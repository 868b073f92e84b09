/*
 * Declares one call that sends a query string and yields a SearchSuggestionsApiResponse through an
 * RxJava Single.
 */
package com.taltatia.zenrorix.api.search_suggestions;

import com.taltatia.zenrorix.api.search_suggestions.model.SearchSuggestionsApiResponse;

import io.reactivex.Single;

import p.N.e;
import p.N.q;

public interface SearchSuggestionsApi {

    @e("suggest")
    Single<SearchSuggestionsApiResponse> getSuggestions(@q("query") String query);
}
