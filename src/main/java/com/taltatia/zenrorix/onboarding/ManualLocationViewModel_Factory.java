/*
 * Builds ManualLocationViewModel objects for Dagger from six providers: place predictions, user
 * location for a place, application info, manual location setting, spannable-text helpers and
 * event tracking. The constructor, or create, only stores the providers. Each get() call queries
 * all six and passes the results to newInstance, which calls the view-model constructor in the
 * same argument order. The factory keeps no instance itself, so get() builds a new view model on
 * each call.
 */
package com.taltatia.zenrorix.onboarding;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.utils.SpannableUtils;
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase;
import com.taltatia.places.domain.usecase.GetPlacesPredictionsUseCase;
import com.taltatia.places.domain.usecase.GetUserLocationForPlaceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualLocationViewModel_Factory implements Factory<ManualLocationViewModel> {
  /**
   * Each provider field is final and set once in the constructor; none is queried until get()
   * runs.
   */
  private final Provider<GetPlacesPredictionsUseCase> getPlacesPredictionsUseCaseProvider;

  private final Provider<GetUserLocationForPlaceUseCase> getUserLocationForPlaceUseCaseProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider;

  private final Provider<SpannableUtils> spannableUtilsProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  public ManualLocationViewModel_Factory(
      Provider<GetPlacesPredictionsUseCase> getPlacesPredictionsUseCaseProvider,
      Provider<GetUserLocationForPlaceUseCase> getUserLocationForPlaceUseCaseProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider,
      Provider<SpannableUtils> spannableUtilsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    this.getPlacesPredictionsUseCaseProvider = getPlacesPredictionsUseCaseProvider;
    this.getUserLocationForPlaceUseCaseProvider = getUserLocationForPlaceUseCaseProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.setManualUserLocationUseCaseProvider = setManualUserLocationUseCaseProvider;
    this.spannableUtilsProvider = spannableUtilsProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
  }

  @Override
  public ManualLocationViewModel get() {
    // Reads the providers in the constructor's parameter order. Because all six types differ, a
    // mismatch fails to compile instead of silently swapping values.
    return newInstance(getPlacesPredictionsUseCaseProvider.get(), getUserLocationForPlaceUseCaseProvider.get(), applicationInfoProvider.get(), setManualUserLocationUseCaseProvider.get(), spannableUtilsProvider.get(), trackingEventNotifierProvider.get());
  }

  /**
   * Does the same as calling the constructor and returns a new factory each time, so two calls
   * share the providers but not the factory.
   */
  public static ManualLocationViewModel_Factory create(
      Provider<GetPlacesPredictionsUseCase> getPlacesPredictionsUseCaseProvider,
      Provider<GetUserLocationForPlaceUseCase> getUserLocationForPlaceUseCaseProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<SetManualUserLocationUseCase> setManualUserLocationUseCaseProvider,
      Provider<SpannableUtils> spannableUtilsProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider) {
    return new ManualLocationViewModel_Factory(getPlacesPredictionsUseCaseProvider, getUserLocationForPlaceUseCaseProvider, applicationInfoProvider, setManualUserLocationUseCaseProvider, spannableUtilsProvider, trackingEventNotifierProvider);
  }

  /**
   * A static entry point that builds the view model from ready values and skips the providers; its
   * parameters follow the view-model constructor order.
   */
  public static ManualLocationViewModel newInstance(
      GetPlacesPredictionsUseCase getPlacesPredictionsUseCase,
      GetUserLocationForPlaceUseCase getUserLocationForPlaceUseCase,
      ApplicationInfo applicationInfo, SetManualUserLocationUseCase setManualUserLocationUseCase,
      SpannableUtils spannableUtils, TrackingEventNotifier trackingEventNotifier) {
    return new ManualLocationViewModel(getPlacesPredictionsUseCase, getUserLocationForPlaceUseCase, applicationInfo, setManualUserLocationUseCase, spannableUtils, trackingEventNotifier);
  }
}
