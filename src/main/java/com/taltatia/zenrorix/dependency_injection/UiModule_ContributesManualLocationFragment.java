package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.onboarding.ManualLocationFragment;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.contributesManualLocationFragment: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_ContributesManualLocationFragment {
	private UiModule_ContributesManualLocationFragment() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManualLocationFragmentSubcomponent.Factory builder);

	public interface ManualLocationFragmentSubcomponent extends AndroidInjector<ManualLocationFragment> {
		interface Factory extends AndroidInjector.Factory<ManualLocationFragment> {
		}
	}
}
