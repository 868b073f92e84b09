/*
 * Registers SearchFragment for Dagger Android injection. The module declares a subcomponent and
 * binds that subcomponent's factory into a map keyed by SearchFragment.class. An AndroidInjector
 * that looks up that class finds the factory, which builds the subcomponent that injects the
 * fragment.
 */
package com.taltatia.zenrorix.searchv2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_ContributesSearchFragmentInjector.SearchFragmentSubcomponent.class
)
public abstract class SearchModule_ContributesSearchFragmentInjector {
  private SearchModule_ContributesSearchFragmentInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
