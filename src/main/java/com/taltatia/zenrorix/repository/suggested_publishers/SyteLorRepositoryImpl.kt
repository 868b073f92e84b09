/*
 * Fetches suggested publishers by reading the user's location, then calling getSyteLor with its
 * latitude, longitude and the installation's device type, and mapping each returned entry to a
 * SuggestedPublisherItem.
 */
package com.taltatia.zenrorix.repository.suggested_publishers

import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.installation.InstallationManager
import com.taltatia.zenrorix.repository.suggested_publishers.mapper.SuggestedPublisherMapper
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem
import com.taltatia.location.domain.usecase.GetUserLocationUseCase

@ApplicationScope
class SyteLorRepositoryImpl(
    private val destinationsApi: DestinationsApi,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val installationManager: InstallationManager
) : SyteLorRepository {

    override suspend fun getSuggestedPublisherResponse(): List<SuggestedPublisherItem> {
        // The location must be resolved first because its coordinates are request parameters;
        // nothing here catches a failure from it.
        val location = getUserLocationUseCase.run()
        val response = destinationsApi.getSyteLor(
            location.latitude,
            location.longitude,
            installationManager.deviceType
        )

        // map keeps the response order, and an empty syteLor list gives an empty result.
        return response.syteLor.map(SuggestedPublisherMapper::map)
    }
}
