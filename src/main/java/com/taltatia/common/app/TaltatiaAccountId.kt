package com.taltatia.common.app

/**
 * Unique account id.
 */
@JvmInline
value class TaltatiaAccountId(val value: String)
