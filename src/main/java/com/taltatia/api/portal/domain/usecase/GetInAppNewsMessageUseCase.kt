/*
 * Hands out the first news in-app message for this app build and last user location, at most its
 * allowed number of times. Views are counted per message id in the app preferences history. That
 * history is read and then written on the I/O context, so each non-null result uses up one view.
 */
package com.taltatia.api.portal.domain.usecase

import com.taltatia.api.portal.domain.model.InAppMessage
import com.taltatia.api.portal.domain.repository.InAppMessagesRepository
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.log.Hipster
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.settings.AppSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class GetInAppNewsMessageUseCase(
    private val applicationInfo: ApplicationInfo,
    private val inAppMessagesRepository: InAppMessagesRepository,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val appSettings: AppSettings,
    private val ioDispatcher: CoroutineContext,
) {
    suspend fun run(): InAppMessage? {
        return withContext(ioDispatcher) {
            val location = getLastUserLocationUseCase.run()
            try {
                // An empty news list returns null at once and leaves the view history untouched.
                val inAppMessage = inAppMessagesRepository.getInAppMessages(
                    appVersion = applicationInfo.version,
                    osVersion = applicationInfo.sdkVersion,
                    packageId = applicationInfo.applicationId,
                    latitude = location.latitude,
                    longitude = location.longitude,
                ).news.firstOrNull() ?: return@withContext null
                val timesShown = appSettings.preferences.inAppMessagesHistory[inAppMessage.id]

                // Only hand out the message while it is under its view limit, and count this view
                if (inAppMessage.maxViewCount > 0 && timesShown < inAppMessage.maxViewCount) {
                    appSettings.preferences.inAppMessagesHistory[inAppMessage.id] = timesShown + 1
                    inAppMessage
                } else {
                    null
                }
            } catch (e: Throwable) {
                // Errors from the repository call or the history read and write are logged and
                // yield null.
                Hipster.e(e, "Could not get news in app message")
                null
            }
        }
    }
}
