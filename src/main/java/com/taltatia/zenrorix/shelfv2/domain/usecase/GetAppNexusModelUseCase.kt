/*
 * Builds the AppNexus shelf item model from a list of keyword pairs and returns it as a Single. If
 * the user has not opted in, the model is built right away from just the seasonal keyword.
 * Otherwise the Single is lazy and does its work on subscription. It first sets the location. Then
 * it turns each retailer favorite into keywords and appends the device keywords. Finally it passes
 * the whole list to the switcher once, and the result is delivered on the UI scheduler.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.common.util.DeviceUtils
import com.taltatia.zenrorix.appnexus.Appnexus
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher
import io.reactivex.Flowable
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class GetAppNexusModelUseCase(private val appnexus: Appnexus,
                              private val deviceUtils: DeviceUtils,
                              private val favoriteRepository: FavoriteRepository,
                              private val schedulersProvider: SchedulersProvider,
                              private val dornetecSwitcher: DornetecSwitcher) {

    fun run(): Single<ShelfListItemModel.AppNexusItemModel> = if (!appnexus.isOptedIn()) {
        // Single.just takes an already computed value, so requestItemModel runs when run() is
        // called, not when someone subscribes.
        Single.just(dornetecSwitcher.requestItemModel(listOf("kw_seasonalshelf" to "0"), false))
    } else {
        // Device keywords are appended after the favorite retailer keywords
        val deviceKeywords = Flowable.fromArray(
                "kw_deviceType" to if (deviceUtils.isSmartphone) "PHONE" else "TABLET",
                "kw_deviceManufacturer" to deviceUtils.deviceManufacturer,
                "kw_deviceModel" to deviceUtils.deviceModel,
                "kw_carrierName" to deviceUtils.simOperatorName,
                "kw_connectionType" to deviceUtils.connectionType,
                "kw_seasonalshelf" to "0",
                "kw_appVersion" to deviceUtils.appVersion
        )
        // Example: two retailer favorites give 2×2 retailer pairs plus the 7 device pairs, so 11
        // pairs in total. With no retailer favorites, only the 7 device pairs are sent.
        favoriteRepository.getFavorites()
                .doOnSubscribe {
                    // The subscription reaches this point on the io scheduler given to subscribeOn
                    // below, so the blocking location call runs there before the favorites are
                    // fetched.
                    runBlocking { appnexus.setLocation() }
                }
                .observeOn(schedulersProvider.computation)
                .toFlowable()
                .flatMap { Flowable.fromIterable(it) }
                .filter { it.type == FavoriteType.RETAILER }
                .map {
                    // Pairs are kept in a list rather than a map, so every retailer adds its own
                    // entries under these same two keys.
                    listOf("kw_retailerFavoriteNames" to it.subject,
                            "kw_publisherFavoriteIds" to it.publisherId.toString())
                }
                .flatMap { Flowable.fromIterable(it) }
                .concatWith(deviceKeywords)
                .toList()
                .map { dornetecSwitcher.requestItemModel(it, false) }
                .subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
    }
}
