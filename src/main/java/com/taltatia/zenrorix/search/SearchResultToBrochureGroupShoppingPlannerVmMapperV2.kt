/*
 * Builds search brochure view models for one result group, overriding populateBrochureVMList of
 * SearchResultToBrochureGroupVmMapper. For each result whose brochure id is a key in brochureMap,
 * it passes the brochure to fixBrochurePreviewImage and picks a placement. It then adds a view
 * model made by createBrochureVM to the caller's list, keeping the input order. Results missing
 * from the map add nothing and are only logged as warnings.
 */
package com.taltatia.zenrorix.search

import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.log.Hipster
import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase
import com.taltatia.model.Brochure
import com.taltatia.model.BrochurePagePreview

@ApplicationScope
class SearchResultToBrochureGroupShoppingPlannerVmMapperV2(brochureRepository: BrochureRepository,
                                                           getDistanceToLocationUseCase: GetDistanceToLocationRxUseCase)
    : SearchResultToBrochureGroupVmMapper(brochureRepository, getDistanceToLocationUseCase) {

    override fun populateBrochureVMList(brochureMap: Map<Long, Brochure.SimpleBrochure>, brochurePagePreviews: List<BrochurePagePreview>,
                                          brochureGroupSearchResult: BrochureGroupSearchResult, searchBrochureViewModelList : MutableList<SearchBrochureViewModel>) {

        brochureGroupSearchResult.brochures.forEach { result ->

            if (brochureMap.containsKey(result.brochureId)) {
                val brochure = fixBrochurePreviewImage(brochureMap[result.brochureId]!!, result, brochurePagePreviews, true)
                // A placement already set on the result is kept, and only a null one gets the
                // shopping-planner default before the copied result is passed on.
                val placement = result.placement ?: "ad_placement__shopping_planner_search_results_brochure"
                searchBrochureViewModelList.add(createBrochureVM(brochure, brochureGroupSearchResult, result.copy(placement = placement)))

            } else {
                Hipster.w("Brochure with id -> ${result.brochureId} couldn't be fetched from rest-api.")
            }
        }

    }
}
