/*
 * Links GdprShelfSdkSelectionFragment, from the shelf package, to a subcomponent factory through
 * the class-keyed injector map. Injecting that fragment through Dagger Android therefore goes
 * through the subcomponent declared below.
 */
package com.taltatia.zenrorix.onboarding.gdpr;

import com.taltatia.zenrorix.shelf.gdpr.GdprShelfSdkSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GdprModule_ContributesGdprShelfSdkSelectionFragment.GdprShelfSdkSelectionFragmentSubcomponent.class
)
public abstract class GdprModule_ContributesGdprShelfSdkSelectionFragment {
  /**
   * The private constructor prevents the abstract module from being subclassed or created from
   * outside.
   */
  private GdprModule_ContributesGdprShelfSdkSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GdprShelfSdkSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprShelfSdkSelectionFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent adds no bindings, so everything the fragment needs must come from the parent
   * graph.
   */
  @Subcomponent
  public interface GdprShelfSdkSelectionFragmentSubcomponent extends AndroidInjector<GdprShelfSdkSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GdprShelfSdkSelectionFragment> {}
  }
}
