/*
 * Declares suspending calls that fetch the account id and load or save a dataset by its name.
 */
package com.taltatia.api.global_account.domain.repository

import com.taltatia.api.global_account.domain.model.Dataset
import com.taltatia.common.app.TaltatiaAccountId

interface GlobalAccountRepository {

    suspend fun getTaltatiaAccountId(): TaltatiaAccountId

    suspend fun getDataset(name: String): Dataset

    suspend fun updateDataset(dataset: Dataset)
}
