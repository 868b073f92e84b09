/*
 * Contract for turning network brochure category entries into card view models, stamping one
 * feature name onto every resulting model.
 */
package com.taltatia.zenrorix.brochures

import com.taltatia.api.destinations.data.model.categories.ContentBrochureCategoriesNetworkModel
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName

interface BrochureViewModelMapper {

    /**
     * Map [brochureList] to a list of [BrochureViewModel] objects.
     */
    fun map(
        brochureList: List<ContentBrochureCategoriesNetworkModel>,
        featureName: FeatureName,
    ): List<BrochureViewModel>
}
