/*
 * Registers ShoppingListSearchFragment for Dagger Android injection. The module declares a
 * subcomponent and binds that subcomponent's factory into a map keyed by
 * ShoppingListSearchFragment.class. An AndroidInjector that looks up that class finds the factory,
 * which builds the subcomponent that injects the fragment. The private constructor keeps the
 * module from being instantiated.
 */
package com.taltatia.zenrorix.searchv2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_ContributesShoppingListSearchFragmentInjector.ShoppingListSearchFragmentSubcomponent.class
)
public abstract class SearchModule_ContributesShoppingListSearchFragmentInjector {
  private SearchModule_ContributesShoppingListSearchFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShoppingListSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ShoppingListSearchFragmentSubcomponent extends AndroidInjector<ShoppingListSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListSearchFragment> {}
  }
}
