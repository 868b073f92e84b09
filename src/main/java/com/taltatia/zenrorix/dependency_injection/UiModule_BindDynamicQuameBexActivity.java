package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindDynamicQuameBexActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindDynamicQuameBexActivity {
	private UiModule_BindDynamicQuameBexActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DynamicQuameBexActivitySubcomponent.Factory builder);

	public interface DynamicQuameBexActivitySubcomponent extends AndroidInjector<DynamicQuameBexActivity> {
		interface Factory extends AndroidInjector.Factory<DynamicQuameBexActivity> {
		}
	}
}
