/*
 * Wires up member injection for InterestsOnboardingActivity. The nested subcomponent injects one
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
 * Dagger module that binds the injector factory of the {@link InterestsOnboardingActivity} subcomponent
 * into the Android injector map.
 */
@Module(subcomponents = InterestPickerModule_ContributesInterestsOnboardingActivityInjector.InterestsOnboardingActivitySubcomponent.class)
public abstract class InterestPickerModule_ContributesInterestsOnboardingActivityInjector {
  /**
   * The private constructor stops anyone from creating this abstract module.
   */
  private InterestPickerModule_ContributesInterestsOnboardingActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(InterestsOnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InterestsOnboardingActivitySubcomponent.Factory builder);

  /**
   * This subcomponent injects the activity's members. It is created through the nested Factory
   * that the map entry above exposes.
   */
  @Subcomponent
  public interface InterestsOnboardingActivitySubcomponent extends AndroidInjector<InterestsOnboardingActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InterestsOnboardingActivity> {}
  }
}
