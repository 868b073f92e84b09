/*
 * Holds one account's named dataset and its records, plus a last-updated string that may be null.
 */
package com.taltatia.zenrorix.api.account.response

import com.taltatia.zenrorix.api.account.model.Record

data class DatasetApiResponse(
    val taltatiaAccountId: String,
    val name: String,
    val records: List<Record>,
    val lastUpdated: String?
)
