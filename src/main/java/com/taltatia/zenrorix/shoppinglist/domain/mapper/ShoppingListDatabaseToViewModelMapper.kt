/*
 * Turns stored shopping list rows into the flat list the screen renders: an optional filter bar,
 * then one block per retailer made of a header, that retailer's items ordered by expiry date, and
 * a footer. Rows are first normalized so that an empty retailer name counts as none, then grouped
 * by retailer name. Filter ids and header filterCategory values come from the same lowercased-name
 * hash, with -1 for "all" and 0 for rows without a retailer, so each filter matches its group's
 * header, items and footer.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.DaysValidityFormatter
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.shoppinglist.database.model.ShoppingListItemDatabaseModel
import com.taltatia.zenrorix.shoppinglist.domain.model.FilterModel
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import fr.taltatia.android.R
import java.util.Locale

@ApplicationScope
class ShoppingListDatabaseToViewModelMapper(
    context: Context,
    private val imageUrlMapper: ImageUrlMapper,
    private val daysValidityFormatter: DaysValidityFormatter
) :
    Mapper<List<ShoppingListItemDatabaseModel>, List<ShoppingListItemModel>> {

    /**
     * Both titles are read from resources once, when the mapper is built.
     */
    private val filterAllTitle = context.getString(R.string.shopping_list_filter_all)

    private val otherCategoriesTitle = context.getString(R.string.shopping_list_other_category)

    override fun map(from: List<ShoppingListItemDatabaseModel>): List<ShoppingListItemModel> {
        // Items with an empty retailer name are treated like items without a retailer
        val databaseModels = from.map {
            if (it.clipping.publisherName?.isEmpty() == true) {
                it.copy(clipping = it.clipping.copy(publisherName = null))
            } else {
                it
            }
        }

        val filterItems = mutableListOf<FilterModel>().apply {
            add(FilterModel(-1, filterAllTitle))

            // One filter per distinct retailer name, in the comparator's order, so the nameless
            // group's filter comes last.
            databaseModels.map {
                it.clipping.publisherName
            }.distinct().sortedWith(RETAILER_COMPARATOR).forEach {
                val filterItem = if (it != null) {
                    // The !! cannot fail because the name was taken from these same rows; the
                    // first matching row supplies the brochure id.
                    val item = databaseModels.find { item ->
                        item.clipping.publisherName == it
                    }!!

                    FilterModel(
                            title = it,
                            filterId = it.lowercase(Locale.getDefault()).hashCode(),
                            brochureId = item.clipping.brochureId
                    )
                } else {
                    // Id 0 matches the filterCategory of the "custom" header.
                    FilterModel(0, otherCategoriesTitle)
                }

                add(filterItem)
            }
        }

        val listItemModels = mutableListOf<ShoppingListItemModel>()

        // The list always holds "all", so the bar appears only with at least two retailer groups;
        // e.g. rows from one retailer give [all, that retailer], size 2, and no bar.
        if (filterItems.size > 2) {
            listItemModels.add(ShoppingListItemModel.FiltersItemModel(filterItems))
        }

        val publisherNameToShoppingListModels = mutableMapOf<String?, MutableList<ShoppingListItemDatabaseModel>>()

        databaseModels.forEach { databaseModel ->
            val publisherName = databaseModel.clipping.publisherName
            val group = publisherNameToShoppingListModels.getOrPut(publisherName) { mutableListOf() }
            group.add(databaseModel)
        }

        // A sorted map treats keys that compare as 0 as one key, so thenBy keeps names that are
        // equal ignoring case in separate groups instead of merging them.
        publisherNameToShoppingListModels.toSortedMap(RETAILER_COMPARATOR.thenBy { it })
                .forEach { (publisherName, databaseModels) ->
            val category = if (publisherName.isNullOrEmpty()) {
                ShoppingListItemModel.ListHeaderItemModel(
                    id = "custom",
                    filterCategory = 0,
                    title = otherCategoriesTitle,
                    leftIconResourceId = 0,
                    itemCount = ""
                )
            } else {
                // The header's brochure id comes from the first row in the group that has one, or
                // 0 if none does.
                ShoppingListItemModel.ListHeaderItemModel(
                    id = publisherName,
                    filterCategory = publisherName.lowercase(Locale.getDefault()).hashCode(),
                    title = publisherName,
                    leftIconResourceId = 0,
                    itemCount = "",
                    brochureId = databaseModels.find { it.clipping.brochureId != null }?.clipping?.brochureId ?: 0,
                    rightIconResourceId = R.drawable.ic_store_location
                )
            }
            listItemModels.add(category)

            // sortedBy puts rows without an expiry date before dated ones.
            val shoppingListItemModels = databaseModels.sortedBy { it.clipping.expireDate }.map {
                val offerId = it.clipping.offerId
                val brochureId = it.clipping.brochureId

                // offerId is checked first, so a row with both an offer and a brochure becomes an
                // offer item; a row with neither becomes a plain text item.
                when {
                    offerId != null -> ShoppingListItemModel.TemporaryOfferItemModel(
                        id = it.id.toString(),
                        filterCategory = category.filterCategory,
                        title = it.title,
                        isChecked = it.isChecked,
                        imageUrl = if (it.imageUrl != null) imageUrlMapper.map(
                            it.imageUrl,
                            ImagePolicyGroup.OFFER_SHOPPING_LIST
                        ) else null,
                        brochureId = it.clipping.brochureId!!,
                        page = it.clipping.pageNumber!!,
                        offerId = offerId,
                        expirationDate = if (it.clipping.expireDate != null) {
                            daysValidityFormatter.format(0L, it.clipping.expireDate.time)
                        } else {
                            null
                        },
                        isExpired = (it.clipping.expireDate?.time
                            ?: Long.MAX_VALUE) < System.currentTimeMillis(),
                        publisherName = it.clipping.publisherName ?: "",
                        publisherId = it.clipping.publisherId,
                        notificationEnabled = it.clipping.expireNotificationEnabled,
                        regularPrice = it.clipping.originalPrice ?: it.clipping.reducedPrice,
                        reducedPrice = it.clipping.reducedPrice
                            ?.takeIf { price -> price.toDouble() != null && it.clipping.originalPrice != null },
                        currencyCode = it.clipping.currency
                    )
                    // A missing expiry date becomes Long.MAX_VALUE in the isExpired test, so such
                    // rows are never expired, here and for offers; unlike offers, the image url is
                    // passed on without going through imageUrlMapper.
                    brochureId != null -> ShoppingListItemModel.BookmarkItemModel(
                        id = it.id.toString(),
                        filterCategory = category.filterCategory,
                        title = it.title,
                        isChecked = it.isChecked,
                        imageUrl = it.imageUrl,
                        brochureId = brochureId,
                        page = it.clipping.pageNumber!!,
                        expirationDate = if (it.clipping.expireDate != null) {
                            daysValidityFormatter.format(0L, it.clipping.expireDate.time)
                        } else {
                            null
                        },
                        publisherName = it.clipping.publisherName ?: "",
                        isExpired = (it.clipping.expireDate?.time
                            ?: Long.MAX_VALUE) < System.currentTimeMillis(),
                        notificationEnabled = it.clipping.expireNotificationEnabled,
                        publisherId = it.clipping.publisherId
                    )
                    else -> ShoppingListItemModel.TextItemModel(
                        id = it.id.toString(),
                        filterCategory = category.filterCategory,
                        title = it.title,
                        isChecked = it.isChecked,
                        offerCount = null,
                        uuid = it.uuid
                    )
                }
            }

            listItemModels.addAll(shoppingListItemModels)

            // The footer shares the header's filterCategory, so filtering keeps a group's header,
            // items and footer together.
            if (publisherName != null) {
                listItemModels.add(
                    ShoppingListItemModel.ListFooterItemModel(
                        id = "footer-${publisherName}",
                        filterCategory = category.filterCategory
                    )
                )
            } else {
                listItemModels.add(
                    ShoppingListItemModel.ListFooterItemModel(
                        id = "footer-custom",
                        filterCategory = category.filterCategory
                    )
                )
            }
        }

        return listItemModels
    }

    /**
     * Returns 1 whenever a is null or empty, even if b is too; otherwise names compare lowercased
     * in the default locale, e.g. "apple" sorts before "Banana".
     */
    companion object {
        // Retailers without a name go last, the others are ordered case-insensitively
        private val RETAILER_COMPARATOR = Comparator<String?> { a, b ->
            if (a.isNullOrEmpty()) {
                1
            } else if (b.isNullOrEmpty()) {
                -1
            } else {
                a.lowercase(Locale.getDefault()).compareTo(b.lowercase(Locale.getDefault()))
            }
        }
    }
}
