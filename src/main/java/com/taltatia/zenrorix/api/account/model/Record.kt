package com.taltatia.zenrorix.api.account.model

import h.c.c.q

/**
 * A named entry in a dataset with a version string. The value is held in its q form and not
 * converted here.
 */
data class Record(
    val name: String,
    val version: String,
    val value: q
)
