/*
 * Decides whether a seasonal campaign is currently active. It fetches the seasonality response on
 * the IO scheduler, switches to the UI scheduler, and checks whether today lies between the
 * response's start and end dates, emitting a campaign or "not in time frame".
 */
package com.taltatia.zenrorix.repository.seasonality;

import com.taltatia.common.utils.DateHelper;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import io.reactivex.Single;

public final class SeasonalityUseCase {
    private final SeasonalityRepository seasonalityRepository;
    private final SchedulersProvider schedulersProvider;

    public SeasonalityUseCase(
            SeasonalityRepository seasonalityRepository,
            SchedulersProvider schedulersProvider) {
        this.seasonalityRepository = seasonalityRepository;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Because `map` comes after `observeOn`, the date check runs on the UI scheduler. A failed
     * fetch skips `map` and reaches the subscriber as an error.
     */
    public Single<SeasonalityModel> seasonality() {
        return seasonalityRepository.getSeasonality()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .map(seasonality -> {
                    // Spaces become the "T" date-time separator before the check, so a value
                    // shaped like "yyyy-MM-dd HH:mm:ss" is passed as "yyyy-MM-ddTHH:mm:ss". A null
                    // start or end date throws here.
                    boolean isSeasonality = DateHelper.isTodayBetween(
                            seasonality.getStartDate().replace(" ", "T"),
                            seasonality.getEndDate().replace(" ", "T"));
                    return isSeasonality ? new SeasonalityModel.ShowCampaign(seasonality.getCampaignId()) :
                            SeasonalityModel.NotInTimeFrame.INSTANCE;
                });
    }
}
