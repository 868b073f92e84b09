/*
 * Wires up member injection for InterestsSettingsActivity. The nested subcomponent injects one
 * activity, and its factory is bound into a map keyed by the activity class. An Android injector
 * looks up that map by the class of the activity it must inject.
 */
package com.taltatia.zenrorix.interests;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger module that binds the injector factory of the {@link InterestsSettingsActivity} subcomponent
 * into the Android injector map.
 */
@Module(subcomponents = InterestPickerModule_ContributesInterestsSettingsActivityInjector.InterestsSettingsActivitySubcomponent.class)
public abstract class InterestPickerModule_ContributesInterestsSettingsActivityInjector {
  /**
   * The private constructor stops anyone from creating this abstract module.
   */
  private InterestPickerModule_ContributesInterestsSettingsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(InterestsSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterestsSettingsActivitySubcomponent.Factory builder);

  /**
   * This subcomponent injects the activity's members. It is created through the nested Factory
   * that the map entry above exposes.
   */
  @Subcomponent
  public interface InterestsSettingsActivitySubcomponent extends AndroidInjector<InterestsSettingsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InterestsSettingsActivity> {}
  }
}
