package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.user_location.LocationActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindLocationActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindLocationActivity {
	private UiModule_BindLocationActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationActivitySubcomponent.Factory builder);

	public interface LocationActivitySubcomponent extends AndroidInjector<LocationActivity> {
		interface Factory extends AndroidInjector.Factory<LocationActivity> {
		}
	}
}
