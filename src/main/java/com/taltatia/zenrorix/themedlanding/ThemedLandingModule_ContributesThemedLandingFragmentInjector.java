/*
 * Links ThemedLandingFragment to its own dagger-android subcomponent. That subcomponent's Factory
 * is bound as an AndroidInjector.Factory, which creates the injector that fills the fragment's
 * fields.
 */
package com.taltatia.zenrorix.themedlanding;

import dagger.android.AndroidInjector;

public abstract class ThemedLandingModule_ContributesThemedLandingFragmentInjector {
  /**
   * The private constructor means this holder is never instantiated and only carries its nested
   * declarations.
   */
  private ThemedLandingModule_ContributesThemedLandingFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ThemedLandingFragmentSubcomponent.Factory builder);

  public interface ThemedLandingFragmentSubcomponent extends AndroidInjector<ThemedLandingFragment> {
    interface Factory extends AndroidInjector.Factory<ThemedLandingFragment> {}
  }
}
