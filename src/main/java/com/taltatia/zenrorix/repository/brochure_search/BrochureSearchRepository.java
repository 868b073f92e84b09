package com.taltatia.zenrorix.repository.brochure_search;

import com.taltatia.zenrorix.repository.brochure_search.model.SearchResult;

import io.reactivex.Single;

/**
 * Each search emits exactly one SearchResult or an error, never more.
 */
public interface BrochureSearchRepository {

    Single<SearchResult> searchByQuery(String searchQuery);

    Single<SearchResult> shoppingPlannerSearch(String searchQuery);
}
