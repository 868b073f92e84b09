/*
 * Keeps two privacy preferences: tracking as an opt-out flag in local app settings, and
 * remarketing as a versioned boolean record in a global account dataset. Both the Rx read and the
 * suspending setter go through loadRemarketingOptIn, and the setter writes the dataset only when
 * the stored value differs from the requested one.
 */
package com.taltatia.zenrorix.privacy

import com.taltatia.api.global_account.domain.model.Dataset
import com.taltatia.api.global_account.domain.model.createDatasetRecord
import com.taltatia.api.global_account.domain.model.getValue
import com.taltatia.api.global_account.domain.repository.GlobalAccountRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.settings.AppSettings
import io.reactivex.Single
import kotlinx.coroutines.runBlocking

class PrivacySettingsImpl(
    private val appSettings: AppSettings,
    private val globalAccountRepository: GlobalAccountRepository,
    private val schedulersProvider: SchedulersProvider
) : PrivacySettings {
    // Blocks on the suspending lookup, off the caller's thread via the io scheduler.
    override fun isOptedInToRemarketing(): Single<Boolean> =
        Single.fromCallable { runBlocking { loadRemarketingOptIn() } }
            .subscribeOn(schedulersProvider.io)

    override fun isOptedInToTracking(): Boolean =
        !appSettings.tracking.isTrackingOptOut

    override suspend fun setRemarketingOption(optedIn: Boolean) {
        // Comparing first means repeating the same choice makes no repository call.
        if (loadRemarketingOptIn() != optedIn) {
            val dataset = Dataset(
                name = REMARKETING_DATASET_NAME,
                records = listOf(
                    createDatasetRecord(
                        name = REMARKETING_RECORD_NAME,
                        version = REMARKETING_CURRENT_VERSION,
                        value = optedIn
                    )
                )
            )
            globalAccountRepository.updateDataset(dataset)
        }
    }

    override suspend fun setTrackingOption(optedIn: Boolean) {
        // Stored inverted: opting in clears the opt-out flag.
        appSettings.tracking.isTrackingOptOut = !optedIn
    }

    internal suspend fun loadRemarketingOptIn(): Boolean {
        val dataset = globalAccountRepository.getDataset(REMARKETING_DATASET_NAME)
        // Any result other than true, null included, counts as not opted in.
        return dataset.getValue(
            name = REMARKETING_RECORD_NAME,
            version = REMARKETING_CURRENT_VERSION,
            type = Boolean::class.java
        ) == true
    }

    companion object {
        /**
         * The same dataset, record and version names serve both reads and writes, so a change here
         * moves both together.
         */
        private const val REMARKETING_DATASET_NAME = "marketingPreferences"
        private const val REMARKETING_RECORD_NAME = "allowRemarketing"
        private const val REMARKETING_CURRENT_VERSION = "1.0"
    }
}
