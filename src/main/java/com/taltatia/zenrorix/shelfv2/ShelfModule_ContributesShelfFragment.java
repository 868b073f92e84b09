/*
 * Registers, under the ShelfFragment class key, a subcomponent factory in the map that Dagger's
 * Android injection uses to inject that fragment type.
 */
package com.taltatia.zenrorix.shelfv2;

import app.shelf2.ShelfFragment;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ShelfModule_ContributesShelfFragment.ShelfFragmentSubcomponent.class
)
public abstract class ShelfModule_ContributesShelfFragment {
  private ShelfModule_ContributesShelfFragment() {
  }

  /**
   * Binds the subcomponent's Factory into the map, so a lookup by ShelfFragment.class yields the
   * factory that creates a ShelfFragmentSubcomponent to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(ShelfFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShelfFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShelfFragmentSubcomponent extends AndroidInjector<ShelfFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShelfFragment> {
    }
  }
}
