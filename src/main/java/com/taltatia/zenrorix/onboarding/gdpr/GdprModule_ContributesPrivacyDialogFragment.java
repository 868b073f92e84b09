/*
 * Contributes an injector factory for PrivacyDialogFragment, from the commongdpr dialogs package,
 * keyed by that class. Dagger Android then routes injection of the dialog through the subcomponent
 * declared below.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.zenrorix.commongdpr.dialogs.PrivacyDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GdprModule_ContributesPrivacyDialogFragment.PrivacyDialogFragmentSubcomponent.class
)
public abstract class GdprModule_ContributesPrivacyDialogFragment {
  /**
   * The private constructor keeps this abstract module from being subclassed or instantiated from
   * outside.
   */
  private GdprModule_ContributesPrivacyDialogFragment() {}

  /**
   * This map entry must be the only one for this class key, or the class-keyed binding conflicts.
   */
  @Binds
  @IntoMap
  @ClassKey(PrivacyDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacyDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PrivacyDialogFragmentSubcomponent extends AndroidInjector<PrivacyDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyDialogFragment> {}
  }
}
