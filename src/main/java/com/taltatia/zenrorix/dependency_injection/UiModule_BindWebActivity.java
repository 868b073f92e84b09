package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.navigation.WebActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindWebActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindWebActivity {
	private UiModule_BindWebActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebActivitySubcomponent.Factory builder);

	public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
		interface Factory extends AndroidInjector.Factory<WebActivity> {
		}
	}
}
