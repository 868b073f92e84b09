package app.di7

import app.brochure.viewer.BrochureOfferManager
import app.brochure.viewer.BrochurePresenter
import app.brochure.viewer.BrochureRepository
import app.brochure.viewer.QuameBexActivity
import app.brochure.viewer.QuameBexPresenter
import app.brochure7.BrochureCardMapper
import app.solverio.BrochurePremiumOffers
import app.common.DeviceInfo
import app.home.TopicShelfFetcher
import app.daldabex.DaldaBexViewModel
import app.scope.ApplicationScope
import app.settings.AppSettings
import app.store.StoreDetailsLoader
import app.dornetec.ScrollConfigFactory
import app.brochure.viewer2.DefaultTabNavigator
import app.brochure.viewer2.TabNavigator
import app.text.bullet.HtmlBulletFormatter
import app.venue.hours.OpeningHoursMapper
import app.venue.hours.StoreMapViewModel
import app.widget.WidgetViewModel
import brochure.similar.SimilarBrochuresViewModel
import brochure.similar.data.SimilarBrochuresRepository
import brochure3.BrochureViewModel
import com.taltatia.zenrorix.deeplinks.dcl.DclViewModel
import app.favorites2.BrochureFavoriteChecker
import favorites2.ExpandToggleTracker
import favorites2.ExpandedFavoritesFilter
import favorites2.FavoriteIdFilter
import favorites2.HeaderTitleResolver
import geofence.GeofenceStatusReporter
import identity.IdentityProvider
import identity.impl.IdentityProviderImpl
import injection.ModuleProvider
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import places.PlacesKeyProvider
import rg.i0_2
import sytelor.SyteLorStore

class AppModule : ModuleProvider {

    private val homeModule = module {
        factory { SyteLorStore(get(), get(), i0_2.b()) }
        factory { HtmlBulletFormatter() }
        factory { TopicShelfFetcher(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), i0_2.a()) }
    }

    private val widgetModule = module {
        viewModel { WidgetViewModel(get(), get()) }
        single<TabNavigator> { DefaultTabNavigator() }
    }

    private val favoritesModule = module {
        factory { HeaderTitleResolver() }
        factory { ExpandedFavoritesFilter() }
        factory { FavoriteIdFilter() }
        factory { ExpandToggleTracker(get()) }
        factory { BrochureFavoriteChecker() }
    }

    private val venueModule = module {

        // A new system-default-zone clock is taken each time the mapper is built, so opening hours
        // follow the device time zone of that moment.
        factory { OpeningHoursMapper(get(), get(), get(), get(), Clock.systemDefaultZone(), get()) }

        viewModel { StoreMapViewModel(get(), get(), get(), get(), get()) }

        factory { PlacesKeyProvider(get()) }

        // Gets the application-wide scope rather than one tied to the caller's lifecycle.
        factory { StoreDetailsLoader(get(), get(), get(), get(), get(), get(), get(), ApplicationScope.get(), i0_2.b()) }
    }

    private val storeFinderModule = module {
        factory { ScrollConfigFactory() }

        single { ScrollConfigFactory() }
    }

    private val brochureModule = module {

        // One presenter lives per QuameBexActivity scope and is dropped when that scope
        // closes; resolving it outside such a scope fails.
        scope<QuameBexActivity> {
            // Only the preferences part of AppSettings is handed to the presenter.
            scoped<BrochurePresenter> { QuameBexPresenter(get(), get(), get<AppSettings>().preferencesSettings, get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        }

        viewModel { DaldaBexViewModel(get(), get(), get()) }

        viewModel { BrochureViewModel(get(), get(), get(), get(), get(), get()) }

        viewModel { SimilarBrochuresViewModel(get(), get()) }

        // One repository is shared by every SimilarBrochuresViewModel, so anything it holds lasts
        // for the whole process.
        single { SimilarBrochuresRepository(get(), get()) }

        factory { BrochurePremiumOffers(get(), get(), get(), i0_2.b()) }

        factory<BrochureRepository> { BrochureOfferManager(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), ApplicationScope.get()) }

        // Column count of the brochure grid comes from the app resources
        single { BrochureCardMapper(get(), androidContext().resources.getInteger(com.taltatia.zenrorix.R.integer.image_grid_columns)) }
    }

    private val deeplinkModule = module {
        viewModel { DclViewModel(get(), get(), get()) }
    }

    private val trackingModule = module {
        // Resolving IdentityProvider hands back whatever the IdentityProviderImpl definition
        // yields, so both types share one instance if that definition is a single. The first
        // lookup fails if no IdentityProviderImpl definition is loaded.
        single<IdentityProvider> { get<IdentityProviderImpl>() }
        // Only the geofence part of AppSettings is passed in.
        factory { GeofenceStatusReporter(get(), get<AppSettings>().geofenceSettings, get(), get(), get()) }
        factory { DeviceInfo(androidContext(), get(), get(), get()) }
    }

    /**
     * Every feature module is merged here into the single module this provider exposes.
     */
    override val module: Module = module {
        includes(
            homeModule,
            widgetModule,
            favoritesModule,
            venueModule,
            storeFinderModule,
            brochureModule,
            deeplinkModule,
            trackingModule,
        )
    }
}
