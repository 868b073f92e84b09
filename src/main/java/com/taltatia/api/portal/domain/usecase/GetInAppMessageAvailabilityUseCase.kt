/*
 * Reports whether any news and any blocking in-app messages exist for this app build and the last
 * user location, without returning the messages. It makes the same repository request as the
 * blocking and news use cases, on the I/O context, and maps the two lists to flags.
 */
package com.taltatia.api.portal.domain.usecase

import com.taltatia.api.portal.domain.model.InAppMessageAvailability
import com.taltatia.api.portal.domain.repository.InAppMessagesRepository
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GetInAppMessageAvailabilityUseCase(
    private val applicationInfo: ApplicationInfo,
    private val inAppMessagesRepository: InAppMessagesRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val ioDispatcher: CoroutineContext,
) {
    suspend fun run(): InAppMessageAvailability {
        return withContext(ioDispatcher) {
            // Outside the try, so a failing location lookup does not turn into the all-false
            // result.
            val location = getLastUserLocationUseCase.run()
            try {
                val inAppMessages = inAppMessagesRepository.getInAppMessages(
                    appVersion = applicationInfo.version,
                    osVersion = applicationInfo.sdkVersion,
                    packageId = applicationInfo.applicationId,
                    latitude = location.latitude,
                    longitude = location.longitude,
                )
                // For example, one news message and no blocking ones give hasNews = true and
                // hasBlocking = false.
                InAppMessageAvailability(
                    hasNews = inAppMessages.news.isNotEmpty(),
                    hasBlocking = inAppMessages.blocking.isNotEmpty(),
                )
            } catch (e: Throwable) {
                Hipster.e(e, "Could not get in app messages")
                // Any repository error reads as no messages of either kind.
                InAppMessageAvailability(
                    hasNews = false,
                    hasBlocking = false,
                )
            }
        }
    }
}
