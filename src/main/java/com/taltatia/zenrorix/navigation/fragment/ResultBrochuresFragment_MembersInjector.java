/*
 * Fills the eight injected fields of ResultBrochuresFragment from Dagger providers. The
 * constructor or the static create factory stores one Provider per field without resolving any of
 * them. injectMembers calls get() on each provider in field order and passes each value to a
 * static setter that assigns the field directly. Each setter can also be used alone to set a
 * single field. A fresh get() happens on every injectMembers call, so instance sharing depends on
 * each provider's scope.
 */
package com.taltatia.zenrorix.navigation.fragment;

import com.taltatia.api.content.domain.repository.BrochureRepository;
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.zenrorix.favorites.mapper.BrochureAndPagePreviewToFavoriteBrochureResultMapper;
import com.taltatia.zenrorix.gcm.StatefulNotificationGenerator;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ResultBrochuresFragment_MembersInjector implements MembersInjector<ResultBrochuresFragment> {
  /**
   * Supplies the generator the fragment uses to clear its notification on a fresh start.
   */
  private final Provider<StatefulNotificationGenerator> notificationGeneratorProvider;

  /**
   * Supplies the repository that turns parsed id and page pairs into brochures with page previews.
   */
  private final Provider<BrochureRepository> brochureRepositoryProvider;

  /**
   * Supplies the repository the fragment uses for favorite creation locations and the update call
   * on fresh start.
   */
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, yet it wraps SchedulersProvider,
   * the source of the IO and UI schedulers for the load.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider;

  private final Provider<BrochureAndPagePreviewToFavoriteBrochureResultMapper> brochureMapperProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  /**
   * Stores the eight providers as given. Argument order follows the fragment's field order, and a
   * null provider only fails when injectMembers calls it.
   */
  public ResultBrochuresFragment_MembersInjector(
      Provider<StatefulNotificationGenerator> notificationGeneratorProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<BrochureAndPagePreviewToFavoriteBrochureResultMapper> brochureMapperProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.notificationGeneratorProvider = notificationGeneratorProvider;
    this.brochureRepositoryProvider = brochureRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.schedulersProvider = schedulersProvider;
    this.brochureViewStatsSettingsProvider = brochureViewStatsSettingsProvider;
    this.brochureMapperProvider = brochureMapperProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  /**
   * Does the same as the constructor, but returns only the MembersInjector interface.
   */
  public static MembersInjector<ResultBrochuresFragment> create(
      Provider<StatefulNotificationGenerator> notificationGeneratorProvider,
      Provider<BrochureRepository> brochureRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BrochureViewStatsSettings> brochureViewStatsSettingsProvider,
      Provider<BrochureAndPagePreviewToFavoriteBrochureResultMapper> brochureMapperProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new ResultBrochuresFragment_MembersInjector(notificationGeneratorProvider, brochureRepositoryProvider, favoriteRepositoryProvider, trackingEventNotifierProvider, schedulersProvider, brochureViewStatsSettingsProvider, brochureMapperProvider, impressionTrackerProvider);
  }

  /**
   * A provider that throws stops the sequence, so earlier fields stay set and later ones are left
   * unassigned.
   */
  @Override
  public void injectMembers(ResultBrochuresFragment instance) {
    injectNotificationGenerator(instance, notificationGeneratorProvider.get());
    injectBrochureRepository(instance, brochureRepositoryProvider.get());
    injectFavoriteRepository(instance, favoriteRepositoryProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectBrochureViewStatsSettings(instance, brochureViewStatsSettingsProvider.get());
    injectBrochureMapper(instance, brochureMapperProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. The assignment is direct,
   * so the field must not be private.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.notificationGenerator")
  public static void injectNotificationGenerator(ResultBrochuresFragment instance,
      StatefulNotificationGenerator notificationGenerator) {
    instance.notificationGenerator = notificationGenerator;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.brochureRepository")
  public static void injectBrochureRepository(ResultBrochuresFragment instance,
      BrochureRepository brochureRepository) {
    instance.brochureRepository = brochureRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.favoriteRepository")
  public static void injectFavoriteRepository(ResultBrochuresFragment instance,
      FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(ResultBrochuresFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.schedulersProvider")
  public static void injectSchedulersProvider(ResultBrochuresFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  /**
   * Supplies the settings that applyReadState reads to override each brochure's read flag.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.brochureViewStatsSettings")
  public static void injectBrochureViewStatsSettings(ResultBrochuresFragment instance,
      BrochureViewStatsSettings brochureViewStatsSettings) {
    instance.brochureViewStatsSettings = brochureViewStatsSettings;
  }

  /**
   * Supplies the mapper that turns each repository result into a FavoriteBrochureResult during
   * loading.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.brochureMapper")
  public static void injectBrochureMapper(ResultBrochuresFragment instance,
      BrochureAndPagePreviewToFavoriteBrochureResultMapper brochureMapper) {
    instance.brochureMapper = brochureMapper;
  }

  /**
   * Supplies the tracker that onViewCreated hands to BrochureCardsAdapter.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment.impressionTracker")
  public static void injectImpressionTracker(ResultBrochuresFragment instance,
      ImpressionTracker impressionTracker) {
    instance.impressionTracker = impressionTracker;
  }
}
