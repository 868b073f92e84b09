/*
 * Exposes the account id by suspending on the cached provider's fetch. The internal constructor
 * limits creation to this module.
 */
package com.taltatia.api.global_account.domain.usecase

import app.account.CachedAccountIdProvider
import androidx.annotation.Keep
import app.language4.AccountId

@Keep
class GetTaltatiaAccountIdUseCase internal constructor(private val globalAccountRepository: CachedAccountIdProvider) {
    suspend fun run(): AccountId = globalAccountRepository.fetchAccountId()
}
