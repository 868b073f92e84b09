/*
 * Constructing this class loads a set of Koin factory definitions for the notification feature:
 * settings navigation, two checks for whether to show custom permission UI, a permission view
 * model, and request and later handlers. getRoutes then resolves the navigation factory from the
 * global Koin context and returns it as the feature's only route. Because the definitions are
 * loaded in init, they exist before getRoutes can be called on the same instance.
 */
package app.notifications.di

import app.language4.ApplicationInfo
import app.notifications.NotificationSettingsNavigation
import app.onboarding.permission.NotificationPermissionViewModel
import app.tracking2.TrackingEventProcessor
import com.taltatia.feature.notifications.favorites.domain.usecase.ShouldShowCustomNotificationBannerInFavoritesUseCase
import com.taltatia.feature.notifications.onboarding.domain.usecase.ShouldShowCustomNotificationPermissionScreenUseCase
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import app.permissions.EventUnsubscriber
import notifications2.NotificationLaterHandler
import notifications2.RequestNotificationPermission
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.mp.KoinPlatformTools
import settings.AppSettings

internal class NotificationModule : NavigationRoutesProvider {
    init {
        // Registers the notification feature's definitions in the global Koin context.
        loadKoinModules(
            module {
                // Factory definitions build a new instance on every resolution, so the package
                // name is read from ApplicationInfo each time navigation is requested.
                factory {
                    NotificationSettingsNavigation(
                        packageName = get<ApplicationInfo>().packageName.value,
                    )
                }
                factory {
                    ShouldShowCustomNotificationPermissionScreenUseCase(
                        hasNotificationPermissionUseCase = get(),
                        applicationInfo = get(),
                        abTestManager = get(),
                    )
                }
                factory {
                    NotificationPermissionViewModel(get<TrackingEventProcessor>())
                }

                // Explicit type arguments pick bindings by type, and preferences come from the
                // AppSettings preferences object rather than a separate binding.
                factory {
                    RequestNotificationPermission(
                        requestNotificationPermissionUseCase = get<EventUnsubscriber>(),
                        preferencesSettings = get<AppSettings>().preferences,
                        sessionIdProvider = get(),
                        trackingEventNotifier = get<TrackingEventProcessor>(),
                    )
                }
                factory {
                    NotificationLaterHandler(
                        preferencesSettings = get<AppSettings>().preferences,
                        sessionIdProvider = get(),
                        trackingEventNotifier = get<TrackingEventProcessor>(),
                    )
                }
                factory {
                    ShouldShowCustomNotificationBannerInFavoritesUseCase(
                        hasNotificationPermissionUseCase = get(),
                        applicationInfo = get(),
                        preferencesSettings = get<AppSettings>().preferences,
                        sessionIdProvider = get(),
                    )
                }
            },
        )
    }

    /**
     * Resolves from the default global context, which works because init has already loaded the
     * factory; each call yields a fresh NotificationSettingsNavigation.
     */
    override fun getRoutes(): List<NavigationEntry> =
        listOf(
            KoinPlatformTools.defaultContext().get().get<NotificationSettingsNavigation>(),
        )
}
