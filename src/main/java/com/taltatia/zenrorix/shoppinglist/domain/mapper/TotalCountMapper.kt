/*
 * Rebuilds a flat shopping list so that each header-to-footer group carries its savings total. The
 * first filters item is placed at the front. The remaining items are then split into groups that
 * open at a header and close at a footer. For each group, the savings of its temporary offers are
 * summed, formatted with the price formatter and the savings template, and set on the footer,
 * while temporary offers become offer items with formatted prices. Items after the last footer are
 * not emitted.
 */
package com.taltatia.zenrorix.shoppinglist.domain.mapper

import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel
import fr.taltatia.android.R

@ApplicationScope
class TotalCountMapper(context: Context, private val priceFormatter: PriceFormatter) :
	Mapper<List<ShoppingListItemModel>, List<ShoppingListItemModel>> {

	/**
	 * Read once at construction, then filled with the formatted amount through String.format.
	 */
	private val savingsTemplate: String = context.getString(R.string.shopping_list_savings_total)

	override fun map(from: List<ShoppingListItemModel>): List<ShoppingListItemModel> {
		val fromNew = mutableListOf<ShoppingListItemModel>()
		val categorizedList = mutableListOf<List<ShoppingListItemModel>>()
		var brochureShoppingList: MutableList<ShoppingListItemModel>? = null
		// Only the first filters item is kept, and the loop below skips every filters item.
		from.firstOrNull { it is ShoppingListItemModel.FiltersItemModel }?.let(fromNew::add)
		from.forEach {
			if (it is ShoppingListItemModel.FiltersItemModel) {
				return@forEach
			}
			// a header starts a new shopping list group, its footer completes it
			if (it is ShoppingListItemModel.ListHeaderItemModel) {
				brochureShoppingList = mutableListOf()
			}
			// A non-filter item that comes before any header leaves the group null, and the !!
			// then throws.
			brochureShoppingList!!.add(it)
			if (it is ShoppingListItemModel.ListFooterItemModel) {
				categorizedList.add(brochureShoppingList)
			}
		}

		categorizedList.forEach { list ->
			val brochureOfferList = list.filterIsInstance<ShoppingListItemModel.TemporaryOfferItemModel>()
			// Only the savings are used. For example, offers with regular 3.0 and reduced 2.0,
			// plus regular 5.0 with no reduced price, give savings of 1.0 + 0.0.
			val (_, totalSavings) = brochureOfferList.fold(Pair(0.0, 0.0)) { acc, offer ->
				val totalPrice = acc.first + (offer.reducedPrice ?: offer.regularPrice ?: 0.0)
				val totalSavings = acc.second + (offer.reducedPrice?.let {
					offer.regularPrice?.minus(it)
				} ?: 0.0)
				return@fold Pair(totalPrice, totalSavings)
			}
			val currencyCode = brochureOfferList.firstOrNull{ it.currencyCode != null }?.currencyCode

			// When there are no positive savings the value is null, which clears the savings on
			// the group's footer.
			val formatSavings: String? = if (totalSavings > 0.0) {
				val formattedSavings = priceFormatter.formatPrice(totalSavings, currencyCode ?: DEFAULT_CURRENCY_CODE)
				String.format(LocaleUtils.deviceLocale, savingsTemplate, formattedSavings)
			} else {
				null
			}

			fromNew.addAll(list.map { mapItems(it, formatSavings) })
		}
		return fromNew
	}

	private fun mapItems(
		it: ShoppingListItemModel,
		formatSavings: String?
	) = when (it) {
		is ShoppingListItemModel.TemporaryOfferItemModel -> it.mapOfferItemModel()
		is ShoppingListItemModel.ListFooterItemModel -> it.mapListFooterItemModel(formatSavings)
		else -> it
	}

	/**
	 * The footer with id checked-off-footer keeps its existing savings.
	 */
	private fun ShoppingListItemModel.ListFooterItemModel.mapListFooterItemModel(formatSavings: String?): ShoppingListItemModel.ListFooterItemModel = if (id == "checked-off-footer") {
		this
	} else {
		copy(savings = formatSavings)
	}

	private fun ShoppingListItemModel.TemporaryOfferItemModel.mapOfferItemModel() =
		ShoppingListItemModel.OfferItemModel(
			id,
			filterCategory,
			title,
			isChecked,
			imageUrl,
			brochureId,
			page,
			offerId,
			expirationDate,
			isExpired,
			publisherName,
			publisherId,
			notificationEnabled,
			regularPrice?.toFormattedPrice(currencyCode ?:  DEFAULT_CURRENCY_CODE),
			reducedPrice?.toFormattedPrice(currencyCode ?: DEFAULT_CURRENCY_CODE),
			false
		)

	private fun Double.toFormattedPrice(currencyCode: String): String = priceFormatter.formatPrice(this, currencyCode)

	companion object {
		const val DEFAULT_CURRENCY_CODE = "EUR"
	}
}
