/*
 * Registers an Android injector for OverviewFragment: a subcomponent factory is bound into
 * Dagger's injector map under OverviewFragment.class, and injecting that fragment looks up this
 * entry to create the subcomponent that performs the injection.
 */
package com.taltatia.zenrorix.sio.overview;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = OverviewModule_ContributesOverviewFragmentInjector.OverviewFragmentSubcomponent.class)
abstract public class OverviewModule_ContributesOverviewFragmentInjector {
  /**
   * The private constructor stops this abstract module from being instantiated or subclassed
   * outside this class.
   */
  private OverviewModule_ContributesOverviewFragmentInjector() {}

  /**
   * A second binding under the same class key would be a duplicate map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OverviewFragmentSubcomponent extends AndroidInjector<OverviewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OverviewFragment> {}
  }
}
