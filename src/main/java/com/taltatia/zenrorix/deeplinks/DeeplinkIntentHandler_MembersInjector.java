/*
 * Sets the eleven dependency fields of a DeeplinkIntentHandler from Dagger providers. The
 * constructor, or create, stores one provider per field. injectMembers then reads every provider
 * once per call and passes each value to its static setter, which writes straight into the
 * handler. The constructor, create and injectMembers all follow the same argument order, so a new
 * dependency has to be added at the same position in each of them.
 */
package com.taltatia.zenrorix.deeplinks;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.categories.CategoryFetcher;
import com.taltatia.zenrorix.repository.login.LoginRepository;
import com.taltatia.zenrorix.repository.scoring.ScoringModelRepository;
import com.taltatia.zenrorix.search.SearchIdManager;
import com.taltatia.zenrorix.user_support.Zendesk;
import com.taltatia.settings.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkIntentHandler_MembersInjector implements MembersInjector<DeeplinkIntentHandler> {

	/**
	 * The providers themselves are stored, not their values. Each injectMembers call therefore
	 * gets a fresh get() result, and the handler is not tied to a value fetched when this injector
	 * was built.
	 */
	private final Provider<AppSettings> appSettingsProvider;
	private final Provider<DbcIntentGenerator> dbcIntentGeneratorProvider;
	private final Provider<LocationHelper> locationHelperProvider;
	private final Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider;
	private final Provider<LoginRepository> loginRepositoryProvider;
	private final Provider<Zendesk> zendeskProvider;
	private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;
	/**
	 * Supplies a ScoringModelRepository for the handler field named scoringModelStore; the setter
	 * keeps that field name.
	 */
	private final Provider<ScoringModelRepository> scoringModelStoreProvider;
	/**
	 * A provider of ZenrorixApptimizeProvider. Its name matches the handler field rather than
	 * adding a Provider suffix, unlike the other fields here.
	 */
	private final Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider;
	private final Provider<CategoryFetcher> categoryFetcherProvider;
	private final Provider<SearchIdManager> searchIdManagerProvider;

	/**
	 * Takes eleven providers in declaration order; create passes them through unchanged.
	 */
	public DeeplinkIntentHandler_MembersInjector(
      Provider<AppSettings> appSettingsProvider, Provider<DbcIntentGenerator> dbcIntentGeneratorProvider, Provider<LocationHelper> locationHelperProvider, Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<Zendesk> zendeskProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<ScoringModelRepository> scoringModelStoreProvider, Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider, Provider<CategoryFetcher> categoryFetcherProvider, Provider<SearchIdManager> searchIdManagerProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.dbcIntentGeneratorProvider = dbcIntentGeneratorProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.localyticsInAppMessageQueueProvider = localyticsInAppMessageQueueProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.zendeskProvider = zendeskProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.scoringModelStoreProvider = scoringModelStoreProvider;
    this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
    this.categoryFetcherProvider = categoryFetcherProvider;
    this.searchIdManagerProvider = searchIdManagerProvider;
	}

	/**
	 * Static factory that returns a new injector; its parameters match the constructor one for
	 * one.
	 */
	public static MembersInjector<DeeplinkIntentHandler> create(
      Provider<AppSettings> appSettingsProvider, Provider<DbcIntentGenerator> dbcIntentGeneratorProvider, Provider<LocationHelper> locationHelperProvider, Provider<LocalyticsInAppMessageQueue> localyticsInAppMessageQueueProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<Zendesk> zendeskProvider, Provider<TrackingEventNotifier> trackingEventNotifierProvider, Provider<ScoringModelRepository> scoringModelStoreProvider, Provider<ZenrorixApptimizeProvider> zenrorixApptimizeProvider, Provider<CategoryFetcher> categoryFetcherProvider, Provider<SearchIdManager> searchIdManagerProvider) {
    return new DeeplinkIntentHandler_MembersInjector(appSettingsProvider, dbcIntentGeneratorProvider, locationHelperProvider, localyticsInAppMessageQueueProvider, loginRepositoryProvider, zendeskProvider, trackingEventNotifierProvider, scoringModelStoreProvider, zenrorixApptimizeProvider, categoryFetcherProvider, searchIdManagerProvider);
	}

	/**
	 * Each setter assigns a field of DeeplinkIntentHandler directly, so those fields must stay
	 * accessible from this package.
	 */
	public static void injectAppSettings(DeeplinkIntentHandler instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
	}

	/**
	 * The setters are public and static, so callers can set one field of an existing handler
	 * without building this injector.
	 */
	public static void injectDbcIntentGenerator(DeeplinkIntentHandler instance,
                                              DbcIntentGenerator dbcIntentGenerator) {
    instance.dbcIntentGenerator = dbcIntentGenerator;
	}

	public static void injectLocationHelper(DeeplinkIntentHandler instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
	}

	public static void injectLocalyticsInAppMessageQueue(DeeplinkIntentHandler instance,
                                                       LocalyticsInAppMessageQueue localyticsInAppMessageQueue) {
    instance.localyticsInAppMessageQueue = localyticsInAppMessageQueue;
	}

	public static void injectLoginRepository(DeeplinkIntentHandler instance,
                                         LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
	}

	public static void injectZendesk(DeeplinkIntentHandler instance, Zendesk zendesk) {
    instance.zendesk = zendesk;
	}

	public static void injectTrackingEventNotifier(DeeplinkIntentHandler instance,
                                                 TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
	}

	public static void injectScoringModelStore(DeeplinkIntentHandler instance,
                                             ScoringModelRepository scoringModelStore) {
    instance.scoringModelStore = scoringModelStore;
	}

	/**
	 * Takes the ZenrorixApptimizeProvider object itself, not a javax Provider, and stores it in
	 * the handler's field of the same name.
	 */
	public static void injectZenrorixApptimizeProvider(DeeplinkIntentHandler instance,
                                                   ZenrorixApptimizeProvider zenrorixApptimizeProvider) {
    instance.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
	}

	public static void injectCategoryFetcher(DeeplinkIntentHandler instance,
                                           CategoryFetcher categoryFetcher) {
    instance.categoryFetcher = categoryFetcher;
	}

	public static void injectSearchIdManager(DeeplinkIntentHandler instance,
                                           SearchIdManager searchIdManager) {
    instance.searchIdManager = searchIdManager;
	}

	/**
	 * Runs the eleven setters in the same order as the fields are declared, calling each
	 * provider's get() exactly once per invocation. If a provider throws, the fields after it are
	 * left unchanged.
	 */
	@Override
	public void injectMembers(DeeplinkIntentHandler instance) {
    injectAppSettings(instance, appSettingsProvider.get());
    injectDbcIntentGenerator(instance, dbcIntentGeneratorProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectLocalyticsInAppMessageQueue(instance, localyticsInAppMessageQueueProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
    // The setters only assign fields, so the handler receives no callback between these
    // assignments.
    injectZendesk(instance, zendeskProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectScoringModelStore(instance, scoringModelStoreProvider.get());
    injectZenrorixApptimizeProvider(instance, zenrorixApptimizeProvider.get());
    injectCategoryFetcher(instance, categoryFetcherProvider.get());
    // This is the last assignment; once it returns, every dependency field of the handler has been
    // set from its provider.
    injectSearchIdManager(instance, searchIdManagerProvider.get());
	}
}
