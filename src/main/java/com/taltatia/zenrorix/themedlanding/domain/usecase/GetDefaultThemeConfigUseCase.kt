package com.taltatia.zenrorix.themedlanding.domain.usecase

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.taltatia.zenrorix.themedlanding.domain.model.CampaignModel
import com.taltatia.zenrorix.tracking.platforms.apptimize.ApptimizeWrapper

import de.zenrorix.android.R

class GetDefaultThemeConfigUseCase(context: Context,
                                   getSeasonalShelfUseCase: GetSeasonalShelfUseCaseV2,
                                   getSeasonalShelfUseCaseV2: GetSeasonalShelfUseCaseV2,
                                   val apptimizeWrapper: ApptimizeWrapper
) {

    private val searchTag = context.getString(R.string.seasonal_shelf_tag)
    /**
     * Both models are built when this class is constructed, so both shelf use cases run even
     * though run returns only one.
     */
    private val defaultCampaignModel: CampaignModel = CampaignModel(
            theme = "seasonal_shelf",
            title = context.getString(R.string.tab_section_seasonal_shelf),
            backButtonTitle = context.getString(R.string.tab_section_seasonal_shelf),
            headerImageUrl = null,
            imageUrl = null,
            startColour = "#343434",
            endColour = "#222222",
            themeColour = "#FFFFFF",
            searchTag = searchTag,
            customShelfLists = null,
            logTimeBasedEvent = false,
            data = getSeasonalShelfUseCase.run(searchTag, null)
    )
    /**
     * Identical to the default model except for its data.
     */
    private val defaultCampaignModelV2: CampaignModel = defaultCampaignModel.copy(data = getSeasonalShelfUseCaseV2.run(searchTag, null))

    fun run(): LiveData<CampaignModel> {

        val liveData = MutableLiveData<CampaignModel>()
        // The flag is read on every call. Each call returns a new LiveData whose value is already
        // set, and setValue must be called on the main thread.
        liveData.value = if (apptimizeWrapper.isFeatureFlagOn("android_feature_seasonal_shelf_placements_enabled")) {
            defaultCampaignModelV2
        } else {
            defaultCampaignModel
        }
        return liveData
    }



}
