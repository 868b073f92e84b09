/*
 * Looks up the account id bound to the current installation or session, and reads and updates
 * named datasets through a remote API, caching the results with Store. Each public method runs on
 * the injected IO context and reads the current installation or session id from the provider to
 * build its cache key. The account id is also kept in app settings, so it outlasts the process
 * while the stored binding matches; datasets are cached only in memory. An update sends the
 * dataset to the API and then evicts its cached copy.
 */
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

import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days

import kotlinx.coroutines.withContext

class GlobalAccountRepositoryImpl internal constructor(
    private val globalAccountApi: GlobalAccountApi,
    private val applicationInfo: ApplicationInfo,
    private val installationIdProvider: InstallationIdProvider,
    private val appSettings: AppSettings,
    private val jsonSerializer: JsonSerializer,
    private val ioDispatcher: CoroutineContext,
) : GlobalAccountRepository {

    /**
     * Lookups go to the memory cache, then to app settings, then to the API. A fetched id is
     * written back to settings together with the id it belongs to. Only one key is held in memory,
     * so asking for a different installation or session id replaces the previous entry.
     */
    private val taltatiaAccountIdStore: Store<InstallationOrSessionId, String> = StoreBuilder
        .from(
            fetcher = Fetcher.of { installationOrSessionId: InstallationOrSessionId ->
                globalAccountApi.getTaltatiaAccountId(
                    deliveryChannel = applicationInfo.deliveryChannel.value,
                    installationId = installationOrSessionId.value
                ).taltatiaAccountId
            },
            sourceOfTruth = SourceOfTruth.of(
                // The stored id is only valid for the installation it was fetched for
                nonFlowReader = { installationOrSessionId: InstallationOrSessionId ->
                    val storedTaltatiaAccountId = appSettings.user.taltatiaAccountId

                    val installationOrSessionIdForStoredValue =
                        appSettings.user.installationIdForTaltatiaAccountId

                    storedTaltatiaAccountId.takeIf {
                        // A mismatch yields null, which Store treats as missing data and so
                        // fetches. Example: the value is stored for "A" and the request is for
                        // "B", so the reader returns null, the API is called, and the writer
                        // rebinds the stored value to "B".
                        installationOrSessionIdForStoredValue == installationOrSessionId.value
                    }
                },
                writer = { installationOrSessionId: InstallationOrSessionId, output: String ->
                    appSettings.user.taltatiaAccountId = output

                    appSettings.user.installationIdForTaltatiaAccountId =
                        installationOrSessionId.value
                },
                // Unbinding the installation id is enough to invalidate the stored value
                delete = { installationOrSessionId: InstallationOrSessionId ->
                    appSettings.user.installationIdForTaltatiaAccountId = null
                },
                deleteAll = {
                    appSettings.user.installationIdForTaltatiaAccountId = null
                },
            )
        )
        .cachePolicy(
            MemoryPolicy
                .builder<InstallationOrSessionId, String>()
                .setMaxSize(1)
                .setExpireAfterWrite(30.days)
                .build()
        )
        .build()

    /**
     * There is no source of truth, so up to 10 id-and-name entries live only in memory for this
     * instance and are fetched again after the process restarts.
     */
    private val datasetStore: Store<DatasetRequest, Dataset> =
        StoreBuilder
            .from(
                fetcher = Fetcher.of { datasetRequest: DatasetRequest ->
                    globalAccountApi.getDataset(
                        deliveryChannel = applicationInfo.deliveryChannel.value,
                        installationId = datasetRequest.installationOrSessionId,
                        datasetName = datasetRequest.datasetName
                    ).toDomain()
                }
            )
            .cachePolicy(
                MemoryPolicy
                    .builder<DatasetRequest, Dataset>()
                    .setMaxSize(10)
                    .setExpireAfterWrite(30.days)
                    .build()
            )
            .build()

    /**
     * The id is resolved on every call, so the store key always follows the current installation
     * or session.
     */
    override suspend fun getTaltatiaAccountId(): TaltatiaAccountId = withContext(ioDispatcher) {
        val installationOrSessionId = installationIdProvider.getAppInstallationOrSessionId()

        val taltatiaAccountId = taltatiaAccountIdStore.get(installationOrSessionId)

        TaltatiaAccountId(taltatiaAccountId)
    }

    /**
     * The same dataset name under another installation or session id is a separate cache entry.
     */
    override suspend fun getDataset(name: String): Dataset = withContext(ioDispatcher) {
        val datasetRequest = getDatasetRequest(name)

        datasetStore.get(datasetRequest)
    }

    override suspend fun updateDataset(dataset: Dataset): Unit = withContext(ioDispatcher) {
        val deliveryChannel = applicationInfo.deliveryChannel.value
        val installationOrSessionId = installationIdProvider.getAppInstallationOrSessionId().value
        val datasetName = dataset.name
        // The dataset is converted to its network model with the injected serializer before it is
        // sent.
        val datasetPatchRequest = dataset.toData(jsonSerializer)

        globalAccountApi.updateDataset(
            deliveryChannel = deliveryChannel,
            installationId = installationOrSessionId,
            datasetName = datasetName,
            datasetNetworkModel = datasetPatchRequest
        )

        // Drop the cached copy so the next read fetches the updated dataset
        val datasetRequest = getDatasetRequest(dataset.name)

        // This runs only after the update call returns, so an update that throws leaves the cached
        // copy in place.
        datasetStore.clear(datasetRequest)
    }

    /**
     * The id is read again here, so the key matches whatever the provider reports at the time of
     * the call.
     */
    private fun getDatasetRequest(name: String): DatasetRequest = DatasetRequest(
        installationOrSessionId = installationIdProvider.getAppInstallationOrSessionId().value,
        datasetName = name
    )

    /**
     * Data-class equality lets two requests with the same id and name hit the same cache entry.
     */
    private data class DatasetRequest(
        val installationOrSessionId: String,
        val datasetName: String
    )
}
