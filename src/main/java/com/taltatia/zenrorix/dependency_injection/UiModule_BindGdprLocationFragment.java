package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.onboarding.gdpr.GdprLocationFragment;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindGdprLocationFragment: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindGdprLocationFragment {
	private UiModule_BindGdprLocationFragment() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprLocationFragmentSubcomponent.Factory builder);

	public interface GdprLocationFragmentSubcomponent extends AndroidInjector<GdprLocationFragment> {
		interface Factory extends AndroidInjector.Factory<GdprLocationFragment> {
		}
	}
}
