package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindLoginActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindLoginActivity {
	private UiModule_BindLoginActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

	public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
		interface Factory extends AndroidInjector.Factory<LoginActivity> {
		}
	}
}
