/*
 * Builds the suggestion stream for a search query: remote suggestions, then stored search history,
 * then fixed trend entries, each emitted as a separate list. Every emitted list passes through
 * addCategories, which splits it into a retailer group and a non-retailer group, caps each group
 * at three items and puts a category header in front of each. getCategoryName turns the leading
 * item's type into that header's label from string resources.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase

import android.content.res.Resources
import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestion
import com.taltatia.api.suggestions.domain.model.GroupedSearchSuggestionType
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository
import com.taltatia.zenrorix.search.SearchHistoryManager
import com.taltatia.zenrorix.searchv2.domain.mapper.ProductResultToGroupedSearchSuggestionMapper
import fr.taltatia.android.R
import io.reactivex.Flowable
import io.reactivex.Single

class GetSearchSuggestionsUseCase(
    private val repository: SearchSuggestionsRepository,
    private val searchHistoryManager: SearchHistoryManager,
    private val productResultMapper: ProductResultToGroupedSearchSuggestionMapper,
    private val resources: Resources
) {

    /**
     * concatWith subscribes each Single only after the previous one succeeds, so subscribers get
     * three lists in this order, and map categorises each list on its own rather than merging
     * them.
     */
    fun run(query: String?): Flowable<List<GroupedSearchSuggestion>> {
        return getSearchSuggestions(query)
                .concatWith(getSearchHistory(query))
                // At the moment trends is simulated with static values.
                .concatWith(fakeTrendsSearchSuggestion())
                .map { addCategories(it) }
    }

    private fun getSearchSuggestions(query: String?): Single<List<GroupedSearchSuggestion>> {
        // A null or empty query skips the repository and emits an empty list, which addCategories
        // leaves empty, so that emission has no header.
        return if (query.isNullOrEmpty()) {
            Single.just(emptyList())
        } else {
            repository.getSearchSuggestions(query)
        }
    }

    private fun addCategories(categories: List<GroupedSearchSuggestion>): List<GroupedSearchSuggestion> {
        // Keys are true for retailers and false for every other type; groupBy keeps
        // first-appearance order, so whichever kind comes first in the input is listed first.
        val groupedCategories = categories.groupBy {
            it.type == GroupedSearchSuggestionType.RETAILER
        }

        // Example: five products followed by two retailers give [Products header, p1, p2, p3,
        // Retailers header, r1, r2], seven items in all.
        return groupedCategories.values.map { typeCategories ->

            val typeCategoryLimit = typeCategories.take(MAX_RESULTS_PER_CATEGORY).toMutableList()

            if (typeCategoryLimit.size > 0) {
                // The label comes only from the first kept item's type, so a mixed non-retailer
                // group such as history plus products is labelled after whichever item leads it.
                val categoryType = GroupedSearchSuggestion(
                        name = getCategoryName(typeCategoryLimit[0].type, resources),
                        type = GroupedSearchSuggestionType.CATEGORY)
                typeCategoryLimit.add(0, categoryType)
            }

            typeCategoryLimit

        }.flatten()
    }


    private fun getSearchHistory(query: String?): Single<List<GroupedSearchSuggestion>> {
        // fromCallable delays the history read until subscription, and onErrorReturn turns a
        // failed read into an empty list so the trends list is still emitted after it.
        return Single.fromCallable {
            // A null query is passed as an empty string, and the per-category limit also caps how
            // many history entries are read.
            searchHistoryManager.getQuerySearchHistoryAsList(query.orEmpty(), MAX_RESULTS_PER_CATEGORY)
                    .map { productResultMapper.map(it) }
        }.onErrorReturn { emptyList() }
    }

    private fun fakeTrendsSearchSuggestion(): Single<List<GroupedSearchSuggestion>> {
        // The strings are resolved when run is called, because this Single is built eagerly there;
        // the three entries exactly fill one category.
        return Single.just(FAKE_TRENDS_SEARCH_SUGGESTIONS.map {
            GroupedSearchSuggestion(resources.getString(it), GroupedSearchSuggestionType.TRENDS)
        })
    }

    companion object {
        /**
         * Used both as the history read limit and as the per-group cap in addCategories.
         */
        const val MAX_RESULTS_PER_CATEGORY = 3
        val FAKE_TRENDS_SEARCH_SUGGESTIONS = listOf(
                R.string.fake_trend_1,
                R.string.fake_trend_2,
                R.string.fake_trend_3
        )
    }
}

/**
 * Types without a case here, such as CATEGORY, get an empty label.
 */
internal fun getCategoryName(type: GroupedSearchSuggestionType, resources: Resources): String =
        when (type) {
            GroupedSearchSuggestionType.RETAILER -> resources.getString(R.string.grouped_search_retailers)
            GroupedSearchSuggestionType.PRODUCT -> resources.getString(R.string.grouped_search_products)
            GroupedSearchSuggestionType.HISTORY -> resources.getString(R.string.grouped_search_history)
            GroupedSearchSuggestionType.TRENDS -> resources.getString(R.string.grouped_search_trends)
            else -> ""
        }
