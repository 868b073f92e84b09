/*
 * Fetches the in-app messages for this app's version, SDK level, package id and last user location
 * on the I/O context. Returns the first message of the blocking group, or null when that group is
 * empty or the repository call fails.
 */
package com.taltatia.api.portal.domain.usecase

import com.taltatia.api.portal.domain.model.InAppMessage
import com.taltatia.api.portal.domain.repository.InAppMessagesRepository
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GetInAppBlockingMessageUseCase(
    private val applicationInfo: ApplicationInfo,
    private val inAppMessagesRepository: InAppMessagesRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val ioDispatcher: CoroutineContext,
) {
    suspend fun run(): InAppMessage? {
        return withContext(ioDispatcher) {
            // Called outside the try, so a location failure propagates to the caller rather than
            // being logged here.
            val location = getLastUserLocationUseCase.run()
            try {
                // Only the head of the blocking list is used, and any later entries are dropped.
                inAppMessagesRepository.getInAppMessages(
                    appVersion = applicationInfo.version,
                    osVersion = applicationInfo.sdkVersion,
                    packageId = applicationInfo.applicationId,
                    latitude = location.latitude,
                    longitude = location.longitude,
                ).blocking.firstOrNull()
            } catch (e: Throwable) {
                Hipster.e(e, "Could not get blocking in app message")
                null
            }
        }
    }
}
