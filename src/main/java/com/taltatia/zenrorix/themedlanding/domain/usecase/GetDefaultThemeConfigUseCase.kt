/*
 * Builds the default seasonal-shelf campaign and picks its brochure list by a feature flag. Both
 * campaign models are built when the object is constructed. Each of the two shelf use cases runs
 * once, with the same search tag and a null second argument. run then only chooses between these
 * fixed models, so later calls never reload the brochures.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taltatia.zenrorix.themedlanding.domain.model.CampaignModel
import com.taltatia.ab_test.data.AbTestProvider

import de.zenrorix.android.R

class GetDefaultThemeConfigUseCase(context: Context,
                                   getSeasonalShelfUseCase: GetSeasonalShelfUseCaseV2,
                                   getSeasonalShelfUseCaseV2: GetSeasonalShelfUseCaseV2,
                                   val abTestProvider: AbTestProvider
) {

    private val searchTag = context.getString(R.string.seasonal_shelf_tag)
    private val defaultCampaignModel: CampaignModel = CampaignModel(
            campaignName = "seasonal_shelf",
            campaignTitle = context.getString(R.string.tab_section_seasonal_shelf),
            bannerImages = null,
            backgroundResourceId = null,
            backgroundColor = "#343434",
            cardBackgroundColor = "#222222",
            textColor = "#FFFFFF",
            tags = searchTag,
            brochureList = getSeasonalShelfUseCase.run(searchTag, null)
    )
    /**
     * copy keeps every other field of the default model, so the two models differ only in
     * brochureList.
     */
    private val defaultCampaignModelV2: CampaignModel = defaultCampaignModel.copy(brochureList = getSeasonalShelfUseCaseV2.run(searchTag, null))

    fun run(): LiveData<CampaignModel> {

        // Each call returns a new LiveData. Setting value directly fills it before returning, and
        // MutableLiveData.setValue requires the main thread.
        val liveData = MutableLiveData<CampaignModel>()
        // The flag is read on every call, so a change between calls switches which prebuilt model
        // is returned.
        liveData.value = if (abTestProvider.isFeatureFlagOn("android_feature_seasonal_shelf_placements_enabled")) {
            defaultCampaignModelV2
        } else {
            defaultCampaignModel
        }
        return liveData
    }



}
