/*
 * Bundles a named list of record maps with a timestamp that defaults to construction time.
 */
package com.taltatia.api.global_account.domain.model

import java.time.ZonedDateTime

data class Dataset(
    val name: String,
    internal val records: List<Map<String, Any>> = emptyList(),
    val lastUpdated: ZonedDateTime? = ZonedDateTime.now()
)
