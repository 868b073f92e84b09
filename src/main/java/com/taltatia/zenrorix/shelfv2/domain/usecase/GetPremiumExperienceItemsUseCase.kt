/*
 * Builds a live shelf list for one brochure: the brochure item first, then one premium offer item
 * for each personalised offer, with each offer's favourite flag kept in step with the shopping
 * list. Offers are loaded and mapped on the io scheduler, delivered on the ui scheduler and
 * exposed as LiveData. A MediatorLiveData publishes that list and, once it arrives, also listens
 * to shopping list changes to work out the flags again.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import android.database.sqlite.SQLiteException

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.taltatia.common.log.Hipster
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.mvvm.toLiveData
import com.taltatia.zenrorix.repository.offers.OffersRepository
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfPremiumOfferItem
import com.taltatia.zenrorix.shoppinglist.domain.mapper.DiscountedPriceMapper
import com.taltatia.zenrorix.shoppinglist.domain.mapper.RegularPriceMapper
import com.taltatia.settings.AppSettings

import io.reactivex.Observable

class GetPremiumExperienceItemsUseCase(
        private val offersRepository: OffersRepository,
        val shoppingListRepository: ShoppingListRepository,
        private val schedulersProvider: SchedulersProvider,
        private val imageUrlMapper: ImageUrlMapper,
        private val appSettings: AppSettings,
        private val discountedPriceMapper: DiscountedPriceMapper,
        private val regularPriceMapper: RegularPriceMapper
) {

    fun run(brochure: ShelfListItemModel.ShelfBrochureItemModel): LiveData<List<ShelfListItemModel>> {
        // True only while the user has not seen the clipping onboarding; every shopping list
        // update later sets drawAttentionToHeart to false on each offer item.
        val shouldShowHeartAnimation = appSettings.preferences.hasSeenOfferClippingOnboarding.not()

        val offersObserver = offersRepository.loadBrochurePersonalisedOffers(brochure.brochureId)
                .flatMapObservable { Observable.fromIterable(it) }
                .map { offer ->
                    val isAddedToShoppingList = try {
                        // blockingGet runs on the io thread set by subscribeOn below. A
                        // SQLiteException is logged and counts as not added, so one failed lookup
                        // does not fail the whole list.
                        shoppingListRepository.isOfferItemAdded(offer.id)
                                .blockingGet()
                    } catch (e: SQLiteException) {
                        Hipster.e(e).send()
                        false
                    }
                    // The image falls back from the first offer image to the image from the
                    // brochure. Placement falls back to the brochure's placement, and format falls
                    // back to a fixed format string.
                    ShelfPremiumOfferItem(
                            brochure.brochureId,
                            offer.page,

                            offer.name,
                            null,
                            imageUrlMapper.map((offer.images.firstOrNull()
                                    ?: offer.imageFromBrochure).url, ImagePolicyGroup.OFFER_THUMBNAIL),
                            isAddedToShoppingList,
                            discountedPriceMapper.map(offer.deals),
                            regularPriceMapper.map(offer.deals),
                            offer.id,
                            brochure.publisherId,
                            false,
                            offer.placement ?: brochure.placement,
                            offer.format ?: "ad_format__brochure_premium",
                            FeatureName.PremiumCard,
                            offer.id,
                            offer.tags,
                            offer.categories,
                            shouldShowHeartAnimation
                    )
                }.toList()
                .map { offers ->
                    mutableListOf<ShelfListItemModel>().apply {
                        // The brochure always comes first, so three offers give a four-item list.
                        add(brochure)
                        addAll(offers)
                    }
                }.subscribeOn(schedulersProvider.io)
                .observeOn(schedulersProvider.ui)
                .toLiveData()

        return MediatorLiveData<List<ShelfListItemModel>>().apply {

            // The shopping list source is added inside this callback, so its mapping reads `it`,
            // the offers list that this callback received.
            addSource(offersObserver) {
                // keep the shopping list state of the premium offers in sync with the shopping list
                addSource(shoppingListRepository.shoppingListItemsObservable) { shoppingListItems ->
                    val items = it.map { shelfListItem ->
                        when (shelfListItem) {
                            is ShelfPremiumOfferItem -> {
                                val offerId = shelfListItem.id
                                // An offer counts as favourite when any shopping list clipping has
                                // the same offerId. With no match, clipping is null and isFavorite
                                // becomes false.
                                val clipping = shoppingListItems.firstOrNull { clipping ->
                                    clipping.clipping.offerId == offerId
                                }
                                shelfListItem.copy(
                                        isFavorite = clipping != null,
                                        drawAttentionToHeart = false
                                )
                            }
                            else -> shelfListItem
                        }
                    }
                    // List equality compares the items pairwise with equals, so a shopping list
                    // update that changes no flag posts nothing.
                    if (items != value)
                        postValue(items)

                }
                // Publishes the loaded list as it is, with isFavorite taken from the per-offer
                // lookup above.
                postValue(it)
            }
        }
    }

}
