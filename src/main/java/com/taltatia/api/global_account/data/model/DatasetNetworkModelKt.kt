@file:JvmName("DatasetNetworkModelKt")

package com.taltatia.api.global_account.data.model

import com.taltatia.api.global_account.domain.model.Dataset
import java.time.ZonedDateTime

@JvmName("toDomain")
internal fun DatasetNetworkModel.toDomain(): Dataset {
    // taltatiaAccountId is dropped here. A null lastUpdated stays null; an unparseable one throws.
    return Dataset(
        name = name,
        records = records.map(RecordNetworkModel::toDomain),
        lastUpdated = lastUpdated?.let { ZonedDateTime.parse(it) }
    )
}
