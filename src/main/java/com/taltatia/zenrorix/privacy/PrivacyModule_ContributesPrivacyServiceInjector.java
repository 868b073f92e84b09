/*
 * Registers an AndroidInjector factory for PrivacyService. The @Binds method places the
 * PrivacyServiceSubcomponent factory into a map keyed by PrivacyService.class, where a dispatching
 * injector can look it up to inject a service instance.
 */
package com.taltatia.zenrorix.privacy;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = PrivacyModule_ContributesPrivacyServiceInjector.PrivacyServiceSubcomponent.class
)
public abstract class PrivacyModule_ContributesPrivacyServiceInjector {
  /**
   * Private constructor, because the module is read only through its annotations.
   */
  private PrivacyModule_ContributesPrivacyServiceInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(PrivacyService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrivacyServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface PrivacyServiceSubcomponent extends AndroidInjector<PrivacyService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivacyService> {
    }
  }
}
