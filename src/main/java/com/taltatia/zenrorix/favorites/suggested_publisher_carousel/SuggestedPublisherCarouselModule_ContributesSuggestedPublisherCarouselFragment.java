/*
 * Lets dagger-android inject SuggestedPublisherCarouselFragment: the map entry below ties the
 * fragment's class to the factory of a per-fragment subcomponent, which builds that subcomponent
 * and injects the fragment.
 */
package com.taltatia.zenrorix.favorites.suggested_publisher_carousel;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that binds the injector factory of the {@link SuggestedPublisherCarouselFragment}
 * subcomponent into the Android injector map (dagger-android's form for
 * SuggestedPublisherCarouselModule.contributesSuggestedPublisherCarouselFragment).
 */
@Module(subcomponents = SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment.SuggestedPublisherCarouselFragmentSubcomponent.class)
public abstract class SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment {
  /**
   * Dagger reads only the annotations, so nothing creates an instance.
   */
  private SuggestedPublisherCarouselModule_ContributesSuggestedPublisherCarouselFragment() {}

  /**
   * Keyed by the fragment's class; a second entry with the same key in one component fails
   * Dagger's build.
   */
  @Binds
  @IntoMap
  @ClassKey(SuggestedPublisherCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuggestedPublisherCarouselFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so injection uses only bindings visible from the parent component.
   */
  @Subcomponent
  public interface SuggestedPublisherCarouselFragmentSubcomponent extends AndroidInjector<SuggestedPublisherCarouselFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SuggestedPublisherCarouselFragment> {}
  }
}
