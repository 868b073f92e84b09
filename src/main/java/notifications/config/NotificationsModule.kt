package notifications.config

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.adjust.AdjustEventHandler
import app.firebase.FirebaseAnalyticsWrapper
import app.notifier.Notifier
import app.notifications.HasNotificationPermissionUseCase
import app.notifications.IsNotificationChannelEnabledUseCase
import app.push.AdjustPushTokenSender
import app.push.BrazeNotificationTracker
import app.push.token.FcmTokenProvider
import app.push.token.TokenResultSource
import app.language4.ApplicationInfo
import app.tracking2.TrackingEventProcessor
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

// Registers the notification dependencies with Koin when created
internal class NotificationsModule {

    /**
     * Definitions exist only after an instance is constructed. ApplicationInfo, NotificationsConfig
     * and the other requested types must be registered before these definitions are first
     * resolved.
     */
    init {
        loadKoinModules(
            module {
                // A factory builds a new Notifier on each request, reading the label and names at
                // that moment.
                factory {
                    Notifier(
                        context = get<Context>(),
                        appLabel = get<ApplicationInfo>().appName,
                        names = get<NotificationsConfig>().names
                    )
                }
                // A single shares one FcmTokenProvider with every consumer of TokenResultSource.
                single<TokenResultSource> { FcmTokenProvider() }
                factory {
                    AdjustPushTokenSender(
                        adjustTracker = get<AdjustEventHandler>()
                    )
                }
                // androidContext() needs Koin started with an Android context.
                factory {
                    BrazeNotificationTracker(
                        trackingEventNotifier = get<TrackingEventProcessor>(),
                        firebaseAnalyticsWrapper = get<FirebaseAnalyticsWrapper>(),
                        isNotificationChannelEnabledUseCase = get<IsNotificationChannelEnabledUseCase>(),
                        hasNotificationPermissionUseCase = get<HasNotificationPermissionUseCase>(),
                        notificationManager = NotificationManagerCompat.from(androidContext()),
                    )
                }
                // Whether a push may be shown: notifications enabled and the permission granted.
                factory { tracking.TrackingRepository(NotificationManagerCompat.from(androidContext()), get()) }
            }
        )
    }
}
