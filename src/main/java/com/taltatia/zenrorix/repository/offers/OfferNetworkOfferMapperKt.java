/*
 * Kotlin top-level helpers that read an offer network model. One builds a display description from
 * category names, and the other reports whether the offer carries its own category list.
 */
package com.taltatia.zenrorix.repository.offers;

import com.taltatia.zenrorix.api.v2.model.OfferNetworkModel;
import com.taltatia.zenrorix.api.v2.model.ProductNetworkModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OfferNetworkOfferMapperKt {
    /**
     * Returns the categories of the offer, or else of its first product, joined by spaces;
     * null if there are none.
     */
    public static final String flattenDescriptionFromCategory(OfferNetworkModel offer) {
        List<String> descriptionFromCategories = offer.getCategories();
        if (descriptionFromCategories == null) {
            // Fallback runs only when the offer's own list is null. With no products, or with an
            // empty product list, the description becomes null.
            List<ProductNetworkModel> products = offer.getProducts();
            ProductNetworkModel firstProduct = products != null ? CollectionsKt.firstOrNull(products) : null;
            descriptionFromCategories = firstProduct != null ? firstProduct.getCategories() : null;
        }
        // An empty list is treated like a missing one. So an offer with `[]` categories yields
        // null and does not fall back to its products.
        List<String> description = descriptionFromCategories != null ?
                (descriptionFromCategories.isEmpty() ? null : descriptionFromCategories) : null;
        if (description == null) return null;
        // Joins with a single space and keeps the defaults for the other options, e.g. `["Home",
        // "Garden"]` gives "Home Garden".
        return CollectionsKt.joinToString$default(description, " ", null, null, 0, null, null, 62, null);
    }

    /**
     * True whenever the offer's own category list is non-null, even if it is empty.
     */
    public static final boolean isLevelZero(OfferNetworkModel offer) {
        return offer.getCategories() != null;
    }
}
