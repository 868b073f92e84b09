package com.taltatia.common.dependency_injection

import android.content.Context
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.app.ApplicationState
import com.taltatia.common.install.InstallationIdProvider
import com.taltatia.common.install.InstallationOrSessionId
import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.location.UserLocation
import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.tracking.ThirdPartyTracker
import com.taltatia.common.util.DeviceUtils
import com.taltatia.zenrorix.MainApplication
import com.taltatia.zenrorix.app.ApplicationInfoProvider
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import com.taltatia.zenrorix.network.config.ZenrorixApiConfigProvider
import com.taltatia.zenrorix.util.price.PriceFormatterImpl
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.AppSettings
import fr.taltatia.android.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class AppModule : KoinComponent{

    /**
     * Lazy with NONE is not synchronized, so a first read from two threads at once may resolve
     * twice. Because every binding is a single, both reads get the same instance. Resolution waits
     * for the first read, after init has loaded the module.
     */
    val appConfig: ApplicationConfig by lazy(LazyThreadSafetyMode.NONE) {
        get<ApplicationConfig>()
    }
    val applicationInfo: ApplicationInfo by lazy(LazyThreadSafetyMode.NONE) {
        get<ApplicationInfo>()
    }
    val apiConfigProvider: ApiConfigProvider by lazy(LazyThreadSafetyMode.NONE) {
        get<ApiConfigProvider>()
    }
    val priceFormatter: PriceFormatter by lazy(LazyThreadSafetyMode.NONE) {
        get<PriceFormatter>()
    }

    init {
        // The global Koin context must already be started before this constructor runs, or loading
        // the module fails.
        loadKoinModules(
                module {
                    single<ApplicationConfig> {
                        // Singles are built on first request, so a Context must be registered by
                        // then, not when this module is loaded.
                        val res = get<Context>().resources
                        val city = res.getString(R.string.default_city)
                        val zip  = res.getString(R.string.default_zip)
                        val lat  = res.getString(R.string.default_lat).toDouble()
                        val lng = res.getString(R.string.default_lng).toDouble()
                        // The label joins city and zip, e.g. "Springfield" and "12345" give
                        // "Springfield, 12345".
                        val defaultAddress = UserLocation.DefaultUserLocation(lat, lng, "$city, $zip")
                        ApplicationConfig(80.0, defaultAddress)
                    }
                    single<InstallationIdProvider> { object : InstallationIdProvider {
                        override fun getAppInstallationOrSessionId(): InstallationOrSessionId {
                            // The manager is read at call time, not when the single is built, so
                            // it may be assigned after the module loads. It must be assigned
                            // before the first call, or Kotlin throws
                            // UninitializedPropertyAccessException.
                            return installationManager.getAppInstallationOrSessionId()
                        }
                    } }
                    // Forwards to the tracker only once it has been set
                    single<ThirdPartyTracker> { object : ThirdPartyTracker {
                        override fun logCustomEvent(eventName: String, params: Map<String, Any?>) {
                            // Events logged before assignment are dropped, not queued for later.
                            if (this@AppModule::thirdPartyTracker.isInitialized) {
                                thirdPartyTracker.logCustomEvent(eventName, params)
                            }
                        }
                        override fun setCustomKeys(customKeys: Map<String, Any?>) {
                            if (this@AppModule::thirdPartyTracker.isInitialized) {
                                thirdPartyTracker.setCustomKeys(customKeys)
                            }
                        }
                    } }
                    single<ApplicationInfo> {
                        // Only the provider's applicationInfo is kept, and it is computed once
                        // because the binding is a single.
                        ApplicationInfoProvider(get<Context>(), get<DeviceUtils>()).applicationInfo
                    }
                    single<ApiConfigProvider> {
                        // AppSettings must be bound in another loaded module. The same Context is
                        // given to both providers.
                        ZenrorixApiConfigProvider(get<Context>(), TaltatiaApiSecretKeyImageProvider(get<Context>()), get<AppSettings>())
                    }
                    single<PriceFormatter> {
                        PriceFormatterImpl(get<Context>())
                    }
                    single<ApplicationState> {
                        object : ApplicationState {
                            override fun isInForeground(): Boolean {
                                // Foreground is the inverse of the background flag, read fresh on
                                // each call.
                                return !MainApplication.isAppInBackground()
                            }
                        }
                    }
                }
            )
        }

    // Third party adapters
    lateinit var thirdPartyTracker: ThirdPartyTracker

    /**
     * This field is assigned from outside after construction and read by the
     * InstallationIdProvider single.
     */
    lateinit var installationManager: InstallationManager

}
