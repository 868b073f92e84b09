/*
 * Adds a class-keyed entry that links GdprSdkSelectionFragment to its own injector subcomponent
 * factory. When that fragment requests injection through Dagger Android, this subcomponent
 * performs it.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GdprModule_ContributesGdprSdkSelectionFragment.GdprSdkSelectionFragmentSubcomponent.class
)
public abstract class GdprModule_ContributesGdprSdkSelectionFragment {
  /**
   * The private constructor keeps this abstract module from being subclassed or built from
   * outside.
   */
  private GdprModule_ContributesGdprSdkSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GdprSdkSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprSdkSelectionFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent adds no bindings of its own, so it relies on its parent for every dependency
   * the fragment needs.
   */
  @Subcomponent
  public interface GdprSdkSelectionFragmentSubcomponent extends AndroidInjector<GdprSdkSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GdprSdkSelectionFragment> {}
  }
}
