package com.taltatia.zenrorix

import android.annotation.SuppressLint
import org.koin.core.context.startKoin
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

import com.taltatia.ab_test.AbTestModule
import com.taltatia.android.PlatformModule
import com.taltatia.api.WebApiModule
import com.taltatia.api.content.ContentApiModule
import com.taltatia.api.destinations.DestinationsApiModule
import com.taltatia.api.global_account.GlobalAccountApiModule
import com.taltatia.api.portal.PortalApiModule
import com.taltatia.common.BaseModule
import com.taltatia.common.dependency_injection.AppModule
import com.taltatia.common.dependency_injection.ApplicationModule
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.geofences.GeofencesModule
import com.taltatia.images.ImagesModule
import com.taltatia.zenrorix.dependency_injection.AppComponent
import com.taltatia.zenrorix.dependency_injection.AppComponentProvider
import com.taltatia.zenrorix.dependency_injection.DaggerAppComponent
import com.taltatia.zenrorix.dependency_injection.KoinModule
import com.taltatia.location.LocationModule
import com.taltatia.network.NetworkModule
import com.taltatia.settings.SettingsModule


/**
 * Suppresses the lint warning for an Application subclass missing from the manifest. The class is
 * open so subclasses can override initializeDependencies.
 */
@SuppressLint("Registered")
open class BaseApplication : ZenrorixApplication(), AppComponentProvider {

    /**
     * Reading appComponent before initializeDependencies has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _appComponent: AppComponent

    override val appComponent: AppComponent
        get() = _appComponent

    /**
     * Holds only the AppModule and NetworkModule instances added in initializeDependencies. They
     * are the same objects that are passed to KoinModule.
     */
    protected val modules = mutableListOf<Any>()

    protected var startTimeMillis: Long = 0

    open fun initializeDependencies() {
        // startKoin registers one global Koin instance, and starting it again in the same process
        // throws. An override must therefore run this only once. The app's modules come after the
        // settings and the graph, which their definitions read.
        startKoin { configureKoin(this@BaseApplication, this) }

        val baseModule = BaseModule()
        val settingsModule = SettingsModule(false)
        val appModule = AppModule()
        modules.add(appModule)
        val imagesModule = ImagesModule()
        val jsonModule = JsonModule()
        val networkModule = NetworkModule()
        modules.add(networkModule)
        val contentModule = ContentApiModule()
        val globalAccountApiModule = GlobalAccountApiModule()
        val portalApiModule = PortalApiModule()
        val geofencesModule = GeofencesModule()
        val locationModule = LocationModule()
        val platformModule = PlatformModule()
        val abTestModule = AbTestModule()
        val destinationsApiModule = DestinationsApiModule()
        val webApiModule = WebApiModule()
        val koinModule = KoinModule(
            baseModule,
            appModule,
            imagesModule,
            jsonModule,
            networkModule,
            contentModule,
            globalAccountApiModule,
            portalApiModule,
            settingsModule,
            geofencesModule,
            locationModule,
            abTestModule,
            destinationsApiModule,
            webApiModule
        )

        // ApplicationModule receives this Application, so Dagger-provided objects get the
        // application context.
        _appComponent = DaggerAppComponent.builder()
            .applicationModule(ApplicationModule(this))
            .koinModule(koinModule)
            .build()
        // The Dagger graph's installation manager also serves the Koin side: the installation id
        // provider of the common AppModule and the identity provider read it.
        modules.filterIsInstance<AppModule>().forEach { it.installationManager = _appComponent.installationManager() }
        loadKoinModules(module { single<com.taltatia.common.installation.InstallationManager> { _appComponent.installationManager() } })
        // Its tracking parameters appender too (deeplink resolver, shelf, web dialogs).
        loadKoinModules(module { single<com.taltatia.common.utils.UrlModifier> { _appComponent.urlModifier() } })
        // Each start builds the graph once, and creating its app start counter counts this start.
        _appComponent.appStartSessionManager()
        initModules { emptyList() }
    }

    /**
     * ZenrorixApplication.onCreate sets up the dependencies through this, so Koin is started and
     * the Dagger graph built once.
     */
    override fun setupDependencies() {
        initializeDependencies()
    }

    override fun onCreate() {
        // Set before dependency setup, so time measured from here includes building the graph.
        startTimeMillis = System.currentTimeMillis()
        super.onCreate()
    }
}
