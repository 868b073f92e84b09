/*
 * Registers the app's dependency graph with Koin as soon as an AppModule is constructed. Single
 * definitions give one shared instance per Koin container, while factory definitions build a new
 * object on each lookup. Definitions that call get() resolve their dependencies lazily, so those
 * types must be registered in some loaded module before first use.
 */
package di

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.language4.ApplicationStateHolderImpl
import app.language4.ApplicationStateProvider
import com.taltatia.common.cache.CacheManager
import app.common.DeviceInfo
import app.common.DeviceInfoImpl
import org.koin.core.context.loadKoinModules
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import datetime.Clock
import org.koin.dsl.module
import app.tracking.EventBus
import org.koin.android.ext.koin.androidContext
import app.logging.Logger
import notifications.EventUnsubscriber
import notifications.HasNotificationPermissionUseCase
import notifications.IsNotificationChannelEnabledUseCase
import app.permissions.PermissionChecker
import app.permissions.PermissionRequester
import resources.NotificationChannels
import resources.ResourceProvider
import app.tracking2.SuspendableTrackingProcessor
import app.tracking2.TrackingEventProcessor
import kotlin.coroutines.EmptyCoroutineContext

class AppModule {
    init {
        loadKoinModules(module {
            single<DeviceInfo> { DeviceInfoImpl(androidContext()) }

            // CacheManager is handed GlobalScope, so its coroutines are not tied to any scope
            // created here.
            single { CacheManager(GlobalScope) }

            single { Clock() }

            single { ApplicationStateHolderImpl() }

            // Binds the interface to the same singleton as ApplicationStateHolderImpl, so both
            // lookups share one state object.
            single<ApplicationStateProvider> { get<ApplicationStateHolderImpl>() }

            factory { PermissionChecker(androidContext()) }
            factory {
                val applicationInfo = get<ApplicationInfo>()
                val permissionChecker = get<PermissionChecker>()
                val context = get<Context>()
                PermissionRequester(context, permissionChecker, applicationInfo)
            }
            // A new NotificationChannels is built on each lookup and is given Dispatchers.IO.
            factory<ResourceProvider> { NotificationChannels(get(), Dispatchers.IO) }

            single<TrackingEventProcessor> { SuspendableTrackingProcessor(get(), get(), get()) }

            factory {
                IsNotificationChannelEnabledUseCase(androidContext())
            }

            factory { HasNotificationPermissionUseCase(androidContext()) }

            factory { EventUnsubscriber(get(), get()) }

            // The event bus gets separate subscriber and publisher scopes, each with its own
            // SupervisorJob and logging handler, so one failing coroutine is logged without
            // cancelling its siblings or the other scope.
            single {
                val handler = CoroutineExceptionHandler { _, error ->
                    Logger.error(error, "Error while trying to subscribe to event")
                }
                val subscriberScope = CoroutineScope(
                    EmptyCoroutineContext + Dispatchers.Default + CoroutineName("Event Bus Subscriber") +
                        SupervisorJob() + handler
                )
                val publisherHandler = CoroutineExceptionHandler { _, error ->
                    Logger.error(error, "Error while trying to publish event")
                }
                val publisherScope = CoroutineScope(
                    EmptyCoroutineContext + Dispatchers.Default + CoroutineName("Event Bus Publisher") +
                        SupervisorJob() + publisherHandler
                )
                EventBus(subscriberScope, publisherScope, Dispatchers.Default, get())
            }
        })
    }
}
