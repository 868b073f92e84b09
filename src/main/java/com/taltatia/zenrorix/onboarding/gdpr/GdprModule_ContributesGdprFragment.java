/*
 * Maps the GdprFragment class, from the shelf package, to the factory of a subcomponent that
 * injects it. The entry is added to the class-keyed injector-factory map used by Dagger Android.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.zenrorix.shelf.gdpr.GdprFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GdprModule_ContributesGdprFragment.GdprFragmentSubcomponent.class
)
public abstract class GdprModule_ContributesGdprFragment {
  /**
   * The private constructor stops this abstract module from being subclassed or instantiated from
   * outside.
   */
  private GdprModule_ContributesGdprFragment() {}

  /**
   * Only one binding may exist for this class key in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(GdprFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GdprFragmentSubcomponent extends AndroidInjector<GdprFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GdprFragment> {}
  }
}
