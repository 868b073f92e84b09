package com.taltatia.zenrorix.repository.brochure_search;

import com.taltatia.zenrorix.api.themed.ThemedLandingPageResponse;
import com.taltatia.zenrorix.repository.brochure_search.model.SearchResult;

import io.reactivex.Single;

/**
 * Each search emits exactly one SearchResult or an error, never more.
 */
public interface BrochureSearchRepository {

    Single<SearchResult> searchByQuery(String searchQuery);

    Single<SearchResult> shoppingPlannerSearch(String searchQuery);

    /** The brochures of a seasonal or themed shelf's query near the user. */
    Single<SearchResult> getSeasonalShelf(String query);

    /** Forgets the seasonal shelf result kept for the query, so the next call loads it again. */
    void clearCache(String query);

    /** The themed landing page's campaign (title, colours, banner images, tags). */
    Single<ThemedLandingPageResponse> getThemeConfig(String campaignId);
}
