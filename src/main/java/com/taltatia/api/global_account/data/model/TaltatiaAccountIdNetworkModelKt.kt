/*
 * Wraps the parsed account id string, unchanged, in the domain TaltatiaAccountId type.
 */
@file:JvmName("TaltatiaAccountIdNetworkModelKt")

package com.taltatia.api.global_account.data.model

import com.taltatia.common.app.TaltatiaAccountId

@JvmName("toDomain")
internal fun TaltatiaAccountIdNetworkModel.toDomain(): TaltatiaAccountId = TaltatiaAccountId(taltatiaAccountId)
