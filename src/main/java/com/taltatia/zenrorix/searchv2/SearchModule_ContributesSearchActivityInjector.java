/*
 * Registers SearchActivity for Dagger Android injection. The module declares a subcomponent and
 * binds that subcomponent's factory into a map keyed by SearchActivity.class. An AndroidInjector
 * that looks up that class finds the factory, which builds the subcomponent that injects the
 * activity.
 */
package com.taltatia.zenrorix.searchv2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchModule_ContributesSearchActivityInjector.SearchActivitySubcomponent.class
)
public abstract class SearchModule_ContributesSearchActivityInjector {
  private SearchModule_ContributesSearchActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> {}
  }
}
