/*
 * Registers an injector factory for GdprSelectionActivity, which comes from the shelf package,
 * under its class key. The factory is backed by a subcomponent, so Dagger Android can inject that
 * activity. The same pattern is used in this package for fragments and dialogs.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.zenrorix.shelf.gdpr.GdprSelectionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GdprModule_ContributesGdprSelectionActivityInjector.GdprSelectionActivitySubcomponent.class
)
public abstract class GdprModule_ContributesGdprSelectionActivityInjector {
  /**
   * The private constructor blocks subclassing and instantiation of this module from outside.
   */
  private GdprModule_ContributesGdprSelectionActivityInjector() {}

  /**
   * The class key must be unique across the injector-factory map.
   */
  @Binds
  @IntoMap
  @ClassKey(GdprSelectionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprSelectionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GdprSelectionActivitySubcomponent extends AndroidInjector<GdprSelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GdprSelectionActivity> {}
  }
}
