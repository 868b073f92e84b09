package com.taltatia.zenrorix.api.destinations.model

import h.c.c.C.c

/**
 * id and priority may be null; priority is a Double, unlike content priority.
 */
data class SeasonalShelfGroups(
    val count: Int,
    val id: Long?,
    val label: String,
    val priority: Double?,
    val type: String,
    @c("_embedded")
    val embeddedData: SeasonalShelfEmbeded,
)
