/*
 * Fills the dependencies of a CategoryGridFragment, including fields declared in its base classes.
 * injectMembers gets one value from each of five providers. The first two go through
 * BaseFragment_MembersInjector and BaseMVPFragment_MembersInjector, which set the inherited
 * screen-tracking and presenter fields. The last three are written by this class's own static
 * methods. Holding providers rather than values means each injection call fetches its dependencies
 * anew, and the fragment's own fields are assigned directly, so they cannot be private.
 */
package com.taltatia.zenrorix.navigation.fragment;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.architecture.BaseFragment_MembersInjector;
import com.taltatia.zenrorix.architecture.BaseMVPFragment_MembersInjector;
import com.taltatia.zenrorix.categories.Categories;
import com.taltatia.zenrorix.navigation.home.SectionNavigationChange;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CategoryGridFragment_MembersInjector
    implements MembersInjector<CategoryGridFragment> {
  private final Provider<ScreenTrackingManager> screenTrackingManagerProvider;

  /**
   * Feeds a field that the base MVP injector sets, not one of this class's own inject methods.
   */
  private final Provider<Categories.Presenter> presenterProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SectionNavigationChange> sectionNavigationChangeProvider;

  public CategoryGridFragment_MembersInjector(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<Categories.Presenter> presenterProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SectionNavigationChange> sectionNavigationChangeProvider) {
    this.screenTrackingManagerProvider = screenTrackingManagerProvider;
    this.presenterProvider = presenterProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sectionNavigationChangeProvider = sectionNavigationChangeProvider;
  }

  /**
   * Adds nothing over the constructor; a null provider is only noticed when injectMembers calls
   * get on it.
   */
  public static MembersInjector<CategoryGridFragment> create(
      Provider<ScreenTrackingManager> screenTrackingManagerProvider,
      Provider<Categories.Presenter> presenterProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SectionNavigationChange> sectionNavigationChangeProvider) {
    return new CategoryGridFragment_MembersInjector(
        screenTrackingManagerProvider,
        presenterProvider,
        trackingEventNotifierProvider,
        imageLoaderProvider,
        sectionNavigationChangeProvider);
  }

  @Override
  public void injectMembers(CategoryGridFragment instance) {
    // Inherited fields come first, from the top of the hierarchy down: BaseFragment, then
    // BaseMVPFragment, then this class. A provider that throws leaves every later field null.
    BaseFragment_MembersInjector.injectScreenTrackingManager(
        instance, screenTrackingManagerProvider.get());
    BaseMVPFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectTrackingEventNotifier(instance, trackingEventNotifierProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSectionNavigationChange(instance, sectionNavigationChangeProvider.get());
  }

  /**
   * Each annotation names the exact fragment field its method writes, so it has to agree with the
   * field declared in CategoryGridFragment.
   */
  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment.trackingEventNotifier")
  public static void injectTrackingEventNotifier(
      CategoryGridFragment instance,
      TrackingEventNotifier trackingEventNotifier) {
    instance.trackingEventNotifier = trackingEventNotifier;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment.imageLoader")
  public static void injectImageLoader(
      CategoryGridFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.fragment.CategoryGridFragment.sectionNavigationChange")
  public static void injectSectionNavigationChange(
      CategoryGridFragment instance,
      SectionNavigationChange sectionNavigationChange) {
    instance.sectionNavigationChange = sectionNavigationChange;
  }
}
