/*
 * Registers a Dagger Android injector factory under the GdprDialogFragment class key. The factory
 * is backed by a subcomponent, so looking up that fragment in the class-keyed map reaches the
 * subcomponent that injects it.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GdprModule_ContributesGdprDialogFragment.GdprDialogFragmentSubcomponent.class
)
public abstract class GdprModule_ContributesGdprDialogFragment {
  /**
   * The private constructor means this abstract module can't be subclassed or instantiated from
   * outside.
   */
  private GdprModule_ContributesGdprDialogFragment() {}

  /**
   * This entry joins a map keyed by class, so a second binding for the same key would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(GdprDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GdprDialogFragmentSubcomponent extends AndroidInjector<GdprDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GdprDialogFragment> {}
  }
}
