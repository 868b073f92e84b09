/*
 * Holds a single field, the account id as a string.
 */
package com.taltatia.zenrorix.api.account.response

data class TaltatiaAccountResponse(
    val taltatiaAccountId: String
)
