/*
 * Declares a Dagger module with a subcomponent that injects OfferDetailsFragment. It puts that
 * subcomponent's factory into the map of injector factories under the key
 * OfferDetailsFragment.class.
 */
package com.taltatia.zenrorix.sio.details;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OfferDetailsModule_ContributesOfferDetailsFragmentInjector.OfferDetailsFragmentSubcomponent.class)
public abstract class OfferDetailsModule_ContributesOfferDetailsFragmentInjector {
  @Subcomponent
  public interface OfferDetailsFragmentSubcomponent extends AndroidInjector<OfferDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OfferDetailsFragment> {}
  }

  private OfferDetailsModule_ContributesOfferDetailsFragmentInjector() {}

  /**
   * Map entry keyed by the fragment class, so an injector lookup for OfferDetailsFragment finds
   * this factory.
   */
  @Binds
  @ClassKey(OfferDetailsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OfferDetailsFragmentSubcomponent.Factory factory);
}
