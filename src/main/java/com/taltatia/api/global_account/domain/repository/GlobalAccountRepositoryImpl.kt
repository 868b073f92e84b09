package com.taltatia.api.global_account.domain.repository

import com.taltatia.api.global_account.data.GlobalAccountApi
import com.taltatia.api.global_account.data.model.toData
import com.taltatia.api.global_account.data.model.toDomain
import com.taltatia.api.global_account.domain.model.Dataset
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.app.TaltatiaAccountId
import com.taltatia.common.install.InstallationIdProvider
import com.taltatia.common.install.InstallationOrSessionId
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.settings.AppSettings

import h.c.a.a.a.b
import h.c.a.a.a.d
import h.c.a.a.a.h_2
import h.c.a.a.a.i_2
import h.c.a.a.a.j_2
import h.c.a.a.a.l_2

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days

import kotlinx.coroutines.withContext

/**
 * Every public call runs on ioDispatcher, and each lookup is keyed by the current installation or
 * session id.
 */
class GlobalAccountRepositoryImpl(
    private val globalAccountApi: GlobalAccountApi,
    private val applicationInfo: ApplicationInfo,
    private val installationIdProvider: InstallationIdProvider,
    private val appSettings: AppSettings,
    private val jsonSerializer: JsonSerializer,
    private val ioDispatcher: CoroutineContext,
) : GlobalAccountRepository {

    /**
     * The fetched id is saved in appSettings together with the installation or session id it was
     * fetched for. The reader then ignores it under any other id.
     */
    private val taltatiaAccountIdStore: i_2<InstallationOrSessionId, String> = j_2.a_4
        .b(
            fetcher = b.a_4.b { installationOrSessionId ->
                globalAccountApi.getTaltatiaAccountId(
                    deliveryChannel = applicationInfo.deliveryChannel.value,
                    installationOrSessionId = installationOrSessionId.value
                ).taltatiaAccountId
            },
            sourceOfTruth = h_2.a_4.a(
                // The stored id is only valid for the installation it was fetched for
                reader = { installationOrSessionId: InstallationOrSessionId ->
                    val storedTaltatiaAccountId = appSettings.user.taltatiaAccountId

                    val installationOrSessionIdForStoredValue =
                        appSettings.user.installationIdForTaltatiaAccountId

                    storedTaltatiaAccountId.takeIf {
                        installationOrSessionIdForStoredValue == installationOrSessionId.value
                    }
                },
                writer = { installationOrSessionId, output ->
                    appSettings.user.taltatiaAccountId = output

                    appSettings.user.installationIdForTaltatiaAccountId =
                        installationOrSessionId.value
                },
                // Unbinding the installation id is enough to invalidate the stored value
                delete = { installationOrSessionId ->
                    appSettings.user.installationIdForTaltatiaAccountId = null
                },
                deleteAll = {
                    appSettings.user.installationIdForTaltatiaAccountId = null
                },
            )
        )
        .a(
            cachePolicy = d.k
                .a()
                .d(maxSize = 1)
                .b(duration = 30.days)
                .a()
        )
        .build()

    /**
     * Unlike the account id, datasets have no sourceOfTruth here, so nothing is written to
     * appSettings. The cachePolicy keeps up to 10 keys for 30 days.
     */
    private val datasetStore: i_2<DatasetRequest, Dataset> =
        j_2.a_4
            .a(
                fetcher = b.a_4.b { datasetRequest ->
                    globalAccountApi.getDataset(
                        deliveryChannel = applicationInfo.deliveryChannel.value,
                        installationOrSessionId = datasetRequest.installationOrSessionId,
                        datasetName = datasetRequest.datasetName
                    ).toDomain()
                }
            )
            .a(
                cachePolicy = d.k
                    .a()
                    .d(maxSize = 10)
                    .b(duration = 30.days)
                    .a()
            )
            .build()

    override suspend fun getTaltatiaAccountId(): TaltatiaAccountId = withContext(ioDispatcher) {
        // The id is read again on every call, so a new installation or session id gives a new key
        // instead of reusing the old value.
        val installationOrSessionId = installationIdProvider.appInstallationOrSessionId

        val taltatiaAccountId = l_2.b(
            store = taltatiaAccountIdStore,
            key = installationOrSessionId
        )

        TaltatiaAccountId(taltatiaAccountId)
    }

    override suspend fun getDataset(name: String): Dataset = withContext(ioDispatcher) {
        val datasetRequest = getDatasetRequest(name)

        l_2.b(
            store = datasetStore,
            key = datasetRequest
        )
    }

    /**
     * The API update runs before the cached entry is dropped, so if updateDataset throws, the old
     * cached copy is kept and later reads still return it.
     */
    override suspend fun updateDataset(dataset: Dataset): Unit = withContext(ioDispatcher) {
        val deliveryChannel = applicationInfo.deliveryChannel.value
        val installationOrSessionId = installationIdProvider.appInstallationOrSessionId.value
        val datasetName = dataset.name
        val datasetPatchRequest = dataset.toData(jsonSerializer)

        globalAccountApi.updateDataset(
            deliveryChannel = deliveryChannel,
            installationOrSessionId = installationOrSessionId,
            datasetName = datasetName,
            datasetPatchRequest = datasetPatchRequest
        )

        // Drop the cached copy so the next read fetches the updated dataset
        val datasetRequest = getDatasetRequest(dataset.name)

        datasetStore.b(datasetRequest)
    }

    /**
     * The key holds the current installation or session id, so datasets read under a different id
     * never share an entry.
     */
    private fun getDatasetRequest(name: String): DatasetRequest = DatasetRequest(
        installationOrSessionId = installationIdProvider.appInstallationOrSessionId.value,
        datasetName = name
    )

    /**
     * This is a data class so equal id and name pairs compare and hash the same and map to one
     * datasetStore key.
     */
    private data class DatasetRequest(
        val installationOrSessionId: String,
        val datasetName: String
    )
}
