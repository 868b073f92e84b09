/*
 * Pairs a dataset name with the list of records it holds.
 */
package com.taltatia.zenrorix.api.account.request

import com.taltatia.zenrorix.api.account.model.Record

data class DatasetApiRequest(
    val name: String,
    val records: List<Record>
)
