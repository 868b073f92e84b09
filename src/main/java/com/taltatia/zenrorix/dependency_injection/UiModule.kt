/*
 * Registers the app's activities and fragments with dagger.android and adds three view models to a
 * multibound map. Each @ContributesAndroidInjector method makes Dagger generate a subcomponent and
 * an injector factory for the class it returns. The injector is stored under that class, so
 * dagger.android can look it up when a screen asks to be injected. Each @Binds @IntoMap method
 * puts a concrete view model into one map, under the key given by its ViewModelKey annotation. The
 * module is abstract because it only declares bindings and holds no state.
 */
package com.taltatia.zenrorix.dependency_injection

import androidx.lifecycle.ViewModel

import com.taltatia.zenrorix.brochure_viewer.overlays.VideoActivity
import com.taltatia.zenrorix.brochures.BrochuresActivity
import com.taltatia.zenrorix.debug.DebugInfoActivity
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity
import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity
import com.taltatia.zenrorix.login.LoginActivity
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity
import com.taltatia.zenrorix.loyaltycards.add.AddCardActivity
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity
import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity
import com.taltatia.zenrorix.map.ReportNewStoreActivity
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.navigation.BrochuresActivity as NavigationBrochuresActivity
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity
import com.taltatia.zenrorix.navigation.WebActivity
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import com.taltatia.zenrorix.onboarding.ManualLocationFragment
import com.taltatia.zenrorix.onboarding.ManualLocationViewModel
import com.taltatia.zenrorix.onboarding.TourActivity
import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationFragment
import com.taltatia.zenrorix.settings_screen.SettingsActivity
import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationFragment
import com.taltatia.zenrorix.shelfv2.blog.BottomSheetWebViewDialogFragment
import com.taltatia.zenrorix.sio.BrochureActivity
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.topicshelf.TopicShelfActivity
import com.taltatia.zenrorix.topicshelf.TopicShelfActivityViewModel
import com.taltatia.zenrorix.topicshelf.TopicShelfFragment
import com.taltatia.zenrorix.topicshelf.TopicShelfViewModel
import com.taltatia.zenrorix.user_location.LocationActivity
import com.taltatia.zenrorix.user_support.HelpActivity
import com.taltatia.zenrorix.widget.AppWidgetConfigureActivity

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dependency module responsible for all UI-related providers and view models such as Activities, Fragments, or other
 * UI related classes.
 */
@Module
abstract class UiModule {

    /**
     * Only the return type matters here; the method name and the missing body are ignored. The
     * generated subcomponent lists no modules, so the bindings it needs come from the component
     * that installs this module.
     */
    @ContributesAndroidInjector
    abstract fun contributesHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    abstract fun bindAddCardActivity(): AddCardActivity

    @ContributesAndroidInjector
    abstract fun bindAppWidgetConfigureActivity(): AppWidgetConfigureActivity

    /**
     * dagger.android looks injectors up by the exact runtime class. A subclass of
     * BaseFragmentActivity that isn't registered itself won't find this injector.
     */
    @ContributesAndroidInjector
    abstract fun bindBaseFragmentActivity(): BaseFragmentActivity

    @ContributesAndroidInjector
    abstract fun bindBlockingScreenActivity(): BlockingScreenActivity

    @ContributesAndroidInjector
    abstract fun bindBlogBottomSheetDialogFragment(): BottomSheetWebViewDialogFragment

    @ContributesAndroidInjector
    abstract fun bindBrochureActivity(): BrochureActivity

    /**
     * This BrochuresActivity and the navigation one registered below are different classes with
     * the same simple name. The import alias keeps them apart, and each gets its own entry because
     * the keys are class objects.
     */
    @ContributesAndroidInjector
    abstract fun bindBrochuresActivity(): BrochuresActivity

    @ContributesAndroidInjector
    abstract fun bindDebugInfoActivity(): DebugInfoActivity

    /**
     * This subcomponent installs no module of its own. Any DynamicQuameBex contract binding this
     * activity needs is therefore resolved from the enclosing component.
     */
    @ContributesAndroidInjector
    abstract fun bindDynamicQuameBexActivity(): DynamicQuameBexActivity

    @ContributesAndroidInjector
    abstract fun bindGdprLocationFragment(): GdprLocationFragment

    @ContributesAndroidInjector
    abstract fun bindGdprShelfLocationFragment(): GdprShelfLocationFragment

    @ContributesAndroidInjector
    abstract fun bindHelpActivity(): HelpActivity

    @ContributesAndroidInjector
    abstract fun bindLocationActivity(): LocationActivity

    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun bindLoyaltyCardsActivity(): LoyaltyCardsActivity

    @ContributesAndroidInjector
    abstract fun bindLoyaltyCardsLoginActivity(): LoyaltyCardsLoginActivity

    @ContributesAndroidInjector
    abstract fun bindMyCardActivity(): MyCardActivity

    /**
     * This is the aliased navigation BrochuresActivity, which is a different key from the one in
     * the brochures package.
     */
    @ContributesAndroidInjector
    abstract fun bindNavigationBrochuresActivity(): NavigationBrochuresActivity

    @ContributesAndroidInjector
    abstract fun bindNotificationSettingsActivity(): NotificationSettingsActivity

    @ContributesAndroidInjector
    abstract fun bindReportNewStoreActivity(): ReportNewStoreActivity

    @ContributesAndroidInjector
    abstract fun bindScannerActivity(): ScannerActivity

    @ContributesAndroidInjector
    abstract fun bindSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun bindSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun bindStoreFinderActivity(): StoreFinderActivity

    @ContributesAndroidInjector
    abstract fun bindTopicShelfActivity(): TopicShelfActivity

    @ContributesAndroidInjector
    abstract fun bindTopicShelfFragment(): TopicShelfFragment

    @ContributesAndroidInjector
    abstract fun bindTourActivity(): TourActivity

    @ContributesAndroidInjector
    abstract fun bindVideoActivity(): VideoActivity

    @ContributesAndroidInjector
    abstract fun bindWebActivity(): WebActivity

    /**
     * The view model for this fragment, ManualLocationViewModel, is bound into the map just below.
     */
    @ContributesAndroidInjector
    abstract fun contributesManualLocationFragment(): ManualLocationFragment

    // region ViewModels/Presenters
    @Binds
    @IntoMap
    @ViewModelKey(ManualLocationViewModel::class)
    abstract fun bindsManualLocationViewModel(viewModel: ManualLocationViewModel): ViewModel

    /**
     * Dagger rejects two entries with the same map key at compile time, so every ViewModelKey in
     * this region must name a different class. Dagger also has to be able to build the bound class
     * itself.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TopicShelfActivityViewModel::class)
    abstract fun bindsTopicShelfActivityViewModel(viewModel: TopicShelfActivityViewModel): ViewModel

    /**
     * This key is separate from TopicShelfActivityViewModel, so both view models can be in the
     * same map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TopicShelfViewModel::class)
    abstract fun bindsTopicShelfViewModel(viewModel: TopicShelfViewModel): ViewModel
    // endregion
}
