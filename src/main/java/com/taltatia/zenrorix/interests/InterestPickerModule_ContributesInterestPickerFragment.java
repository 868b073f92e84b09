/*
 * Wires up member injection for InterestPickerFragment. The nested subcomponent injects one
 * fragment, and its factory is bound into a map keyed by the fragment class. An Android injector
 * looks up that map by the runtime class of the object it must inject.
 */
package com.taltatia.zenrorix.interests;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that binds the injector factory of the {@link InterestPickerFragment} subcomponent
 * into the Android injector map.
 */
@Module(subcomponents = InterestPickerModule_ContributesInterestPickerFragment.InterestPickerFragmentSubcomponent.class)
public abstract class InterestPickerModule_ContributesInterestPickerFragment {
  /**
   * The private constructor stops anyone from creating this abstract module.
   */
  private InterestPickerModule_ContributesInterestPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InterestPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterestPickerFragmentSubcomponent.Factory builder);

  /**
   * Each fragment gets its dependencies through this subcomponent, so their lifetime is bounded by
   * the subcomponent's graph.
   */
  @Subcomponent
  public interface InterestPickerFragmentSubcomponent extends AndroidInjector<InterestPickerFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InterestPickerFragment> {}
  }
}
