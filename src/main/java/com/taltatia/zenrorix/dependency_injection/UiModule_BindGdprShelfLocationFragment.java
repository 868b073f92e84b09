package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.shelf.gdpr.GdprShelfLocationFragment;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindGdprShelfLocationFragment: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindGdprShelfLocationFragment {
	private UiModule_BindGdprShelfLocationFragment() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GdprShelfLocationFragmentSubcomponent.Factory builder);

	public interface GdprShelfLocationFragmentSubcomponent extends AndroidInjector<GdprShelfLocationFragment> {
		interface Factory extends AndroidInjector.Factory<GdprShelfLocationFragment> {
		}
	}
}
