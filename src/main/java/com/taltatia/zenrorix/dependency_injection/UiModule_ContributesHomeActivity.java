package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.navigation.homev2.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.contributesHomeActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_ContributesHomeActivity {
	private UiModule_ContributesHomeActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

	public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
		interface Factory extends AndroidInjector.Factory<HomeActivity> {
		}
	}
}
