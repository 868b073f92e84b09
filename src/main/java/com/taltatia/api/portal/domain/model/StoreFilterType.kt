/*
 * Six filter kinds, one of them NONE; ordinal values follow the declaration order.
 */
package com.taltatia.api.portal.domain.model

enum class StoreFilterType { NONE, MALL, RETAILER, STORE, PUBLISHER, BROCHURE }
