package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.navigation.BrochuresActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindNavigationBrochuresActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindNavigationBrochuresActivity {
	private UiModule_BindNavigationBrochuresActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrochuresActivitySubcomponent.Factory builder);

	public interface BrochuresActivitySubcomponent extends AndroidInjector<BrochuresActivity> {
		interface Factory extends AndroidInjector.Factory<BrochuresActivity> {
		}
	}
}
