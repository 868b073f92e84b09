package com.taltatia.api.global_account.domain.usecase

import app.account.CachedAccountIdProvider
import androidx.annotation.Keep
import model.TaltatiaAccountId

/**
 * Keep stops shrinking tools from removing or renaming this class.
 */
@Keep
class GetTaltatiaAccountIdUseCase(private val globalAccountRepository: CachedAccountIdProvider) {
    suspend fun run(): TaltatiaAccountId = globalAccountRepository.fetchAccountId()
}
