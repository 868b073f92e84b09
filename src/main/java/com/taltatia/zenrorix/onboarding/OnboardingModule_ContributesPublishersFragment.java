/*
 * Registers SuggestedPublisherListFragment with Dagger's Android injection. It declares a
 * subcomponent for the fragment and binds that subcomponent's factory into a map keyed by the
 * fragment class, so a lookup by that class finds the factory that builds the subcomponent.
 */
package com.taltatia.zenrorix.onboarding;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OnboardingModule_ContributesPublishersFragment.SuggestedPublisherListFragmentSubcomponent.class)
public abstract class OnboardingModule_ContributesPublishersFragment {
    private OnboardingModule_ContributesPublishersFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SuggestedPublisherListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuggestedPublisherListFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface SuggestedPublisherListFragmentSubcomponent extends AndroidInjector<SuggestedPublisherListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuggestedPublisherListFragment> {

        }

    }

}
