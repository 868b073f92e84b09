/*
 * Builds the seasonal shelf entry for the user's current location as an RxJava Single. run reads
 * the stored location once; without one it returns an error Single carrying
 * LocationNotSetException. Otherwise it asks the brochures repository for seasonal brochures at
 * that latitude and longitude, maps each brochure through the injected mapper and copies the
 * campaign fields into one ShelfSeasonalItemModel. The repository Single is subscribed on the
 * provider's io scheduler and results arrive on its ui scheduler. A response with no brochures,
 * and any error while loading or mapping, yields the shared EMPTY model instead of an error.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.LocationNotSetException;
import com.taltatia.common.location.UserLocation;
import com.taltatia.zenrorix.api.destinations.shelf.model.SeasonalShelfBrochureNetworkModel;
import com.taltatia.zenrorix.api.destinations.shelf.model.SeasonalShelfCampaign;
import com.taltatia.zenrorix.api.destinations.shelf.model.SeasonalShelfImage;
import com.taltatia.zenrorix.api.destinations.shelf.response.SeasonalShelfNetworkResponse;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.mapper.SeasonalShelfBrochureMapper;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GetSeasonalShelfItemsUseCase {

    private final LocationHelper locationHelper;
    private final BrochuresRepository brochuresRepository;
    private final SeasonalShelfBrochureMapper seasonalShelfBrochureMapper;
    private final SchedulersProvider schedulersProvider;

    /**
     * Each dependency is null-checked here, so a missing one fails when the use case is built
     * rather than later when run is subscribed.
     */
    public GetSeasonalShelfItemsUseCase(LocationHelper locationHelper, BrochuresRepository brochuresRepository, SeasonalShelfBrochureMapper seasonalShelfBrochureMapper, SchedulersProvider schedulersProvider) {
        Intrinsics.checkNotNullParameter(locationHelper, "locationHelper");
        Intrinsics.checkNotNullParameter(brochuresRepository, "brochuresRepository");
        Intrinsics.checkNotNullParameter(seasonalShelfBrochureMapper, "seasonalShelfBrochureMapper");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        this.locationHelper = locationHelper;
        this.brochuresRepository = brochuresRepository;
        this.seasonalShelfBrochureMapper = seasonalShelfBrochureMapper;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * The location is read when run is called, not when the returned Single is subscribed, so a
     * Single kept and subscribed later still uses the location from the time of the call.
     */
    public final Single<ShelfListItemModel.ShelfSeasonalItemModel> run() {
        final UserLocation userLocation = locationHelper.getUserLocation();
        // This error Single is returned before the onErrorReturn chain is built, so unlike load
        // failures it is not turned into EMPTY and subscribers receive LocationNotSetException.
        if (userLocation == null) {
            Single<ShelfListItemModel.ShelfSeasonalItemModel> error = Single.error(new LocationNotSetException("No location configured on shelf. "));
            Intrinsics.checkNotNullExpressionValue(error, "Single.error(LocationNot\u2026 configured on shelf. \"))");
            return error;
        }
        // subscribeOn makes the subscription to the repository Single happen on the io scheduler,
        // and observeOn moves delivery to the ui scheduler; onErrorReturn sits after both, so a
        // failure from the repository or from the mapper in the map step is replaced by EMPTY on
        // the ui scheduler.
        Single<ShelfListItemModel.ShelfSeasonalItemModel> onErrorReturn = brochuresRepository
                .loadShelfBrochuresForSeasonality(userLocation.getLatitude(), userLocation.getLongitude())
                .map(new Function<SeasonalShelfNetworkResponse, ShelfListItemModel.ShelfSeasonalItemModel>() {
                    @Override
                    public ShelfListItemModel.ShelfSeasonalItemModel apply(SeasonalShelfNetworkResponse it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        Iterable<SeasonalShelfBrochureNetworkModel> brochures = it.getBrochures();
                        // The list is only presized here from CollectionsKt.collectionSizeOrDefault(brochures, 10); its contents
                        // come from the loop below, one mapped item per brochure, in response
                        // order.
                        ArrayList<ShelfListItemModel.ShelfBrochureItemModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(brochures, 10));
                        for (SeasonalShelfBrochureNetworkModel item : brochures) {
                            arrayList.add(seasonalShelfBrochureMapper.apply(item));
                        }
                        List<ShelfListItemModel.ShelfBrochureItemModel> brochureList = arrayList;
                        // The check is on the mapped list, which has one entry per brochure, so a
                        // response with zero brochures returns EMPTY without reading campaign
                        // info.
                        if (brochureList.isEmpty()) {
                            return ShelfListItemModel.ShelfSeasonalItemModel.Companion.getEMPTY();
                        }
                        // getCampaignInfo is read and null-checked again for every field, and each
                        // string falls back to an empty string; for example, brochures with no
                        // campaignInfo give a model whose id, tag, titles and both colours are all
                        // "" and whose images are null.
                        SeasonalShelfCampaign carouselInfo = it.getCampaignInfo();
                        String id = carouselInfo != null ? carouselInfo.getId() : null;
                        if (id == null) {
                            id = "";
                        }
                        String campaignId = id;

                        SeasonalShelfCampaign campaignInfo = it.getCampaignInfo();
                        String campaignName = campaignInfo != null ? campaignInfo.getCampaignName() : null;
                        if (campaignName == null) {
                            campaignName = "";
                        }
                        String headerTitle = campaignName;

                        SeasonalShelfCampaign campaignInfo2 = it.getCampaignInfo();
                        String campaignTitle = campaignInfo2 != null ? campaignInfo2.getCampaignTitle() : null;
                        if (campaignTitle == null) {
                            campaignTitle = "";
                        }
                        String subheaderTitle = campaignTitle;

                        SeasonalShelfCampaign campaignInfo3 = it.getCampaignInfo();
                        String tags = campaignInfo3 != null ? campaignInfo3.getTags() : null;
                        if (tags == null) {
                            tags = "";
                        }
                        String bannerTag = tags;

                        SeasonalShelfCampaign campaignInfo4 = it.getCampaignInfo();
                        String fontColor = campaignInfo4 != null ? campaignInfo4.getFontColor() : null;
                        if (fontColor == null) {
                            fontColor = "";
                        }
                        String headerColor = fontColor;
                        SeasonalShelfCampaign campaignInfo5 = it.getCampaignInfo();
                        // bannerImages has no fallback, so the model carries null images whenever
                        // campaignInfo or its images are missing.
                        SeasonalShelfImage bannerImages = campaignInfo5 != null ? campaignInfo5.getImages() : null;
                        SeasonalShelfCampaign campaignInfo6 = it.getCampaignInfo();
                        String bannerColor = campaignInfo6 != null ? campaignInfo6.getColor() : null;
                        // Arguments go in the order campaignId, bannerTag, headerTitle,
                        // headerColor, bannerColor, subheaderTitle, bannerImages, brochures;
                        // several are renamed from their source (campaign name becomes
                        // headerTitle, font colour becomes headerColor, tags becomes bannerTag),
                        // so keep the mapping aligned when editing.
                        return new ShelfListItemModel.ShelfSeasonalItemModel(
                                    campaignId,
                                    bannerTag,
                                    headerTitle,
                                    headerColor,
                                    bannerColor == null ? "" : bannerColor,
                                    subheaderTitle,
                                    bannerImages,
                                    brochureList
                            );
                    }
                })
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                // Any loading error results in an empty seasonal shelf.
                .onErrorReturn(new Function<Throwable, ShelfListItemModel.ShelfSeasonalItemModel>() {
                    @Override
                    public ShelfListItemModel.ShelfSeasonalItemModel apply(Throwable it) {
                        // The Throwable is dropped, so a subscriber cannot tell a failed load from
                        // a response without brochures; both produce EMPTY.
                        Intrinsics.checkNotNullParameter(it, "it");
                        return ShelfListItemModel.ShelfSeasonalItemModel.Companion.getEMPTY();
                    }
                });
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "brochuresRepository\n    \u2026Model.EMPTY\n            }");
        return onErrorReturn;
    }
}
