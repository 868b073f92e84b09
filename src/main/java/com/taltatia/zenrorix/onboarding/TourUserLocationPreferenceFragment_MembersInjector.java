/*
 * Fills the injectable fields of a TourUserLocationPreferenceFragment from two providers: a
 * ScreenTrackingManager, set through the base-fragment injector, and an ApplicationInfo, assigned
 * directly to this fragment's field. The providers are stored at construction and only asked for
 * values inside injectMembers, so each injection call queries them again.
 */
package com.taltatia.zenrorix.onboarding;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TourUserLocationPreferenceFragment_MembersInjector
    implements MembersInjector<TourUserLocationPreferenceFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public TourUserLocationPreferenceFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  public static MembersInjector<TourUserLocationPreferenceFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    return new TourUserLocationPreferenceFragment_MembersInjector(screenTrackingManagerProvider, applicationInfoProvider);
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.onboarding.TourUserLocationPreferenceFragment.applicationInfo")
  public static void injectApplicationInfo(TourUserLocationPreferenceFragment instance,
      ApplicationInfo applicationInfo) {
    // The method is static so the assignment can be reused without an injector instance, and it
    // writes the field directly, so that field must be non-private and visible from this package.
    instance.applicationInfo = applicationInfo;
  }

  @Override
  public void injectMembers(TourUserLocationPreferenceFragment instance) {
    // The inherited base-class field is set before the subclass field. Provider values are taken
    // here rather than in the constructor, so the injector can be built before those values exist.
    BaseFragment_MembersInjector.injectScreenTrackingManager(instance, screenTrackingManagerProvider.get());
    injectApplicationInfo(instance, applicationInfoProvider.get());
  }
}
