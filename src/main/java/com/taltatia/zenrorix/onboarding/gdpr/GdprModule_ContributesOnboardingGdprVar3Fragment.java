/*
 * Registers OnboardingGdprFragment under its class key, so its injector factory is the
 * subcomponent factory declared here. The module name and the fragment name differ, and the key is
 * the fragment class actually used.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GdprModule_ContributesOnboardingGdprVar3Fragment.OnboardingGdprFragmentSubcomponent.class
)
public abstract class GdprModule_ContributesOnboardingGdprVar3Fragment {
  /**
   * The private constructor stops the module from being subclassed or instantiated from outside.
   */
  private GdprModule_ContributesOnboardingGdprVar3Fragment() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingGdprFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnboardingGdprFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OnboardingGdprFragmentSubcomponent extends AndroidInjector<OnboardingGdprFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingGdprFragment> {}
  }
}
