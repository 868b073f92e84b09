package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.navigation.BaseFragmentActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindBaseFragmentActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindBaseFragmentActivity {
	private UiModule_BindBaseFragmentActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseFragmentActivitySubcomponent.Factory builder);

	public interface BaseFragmentActivitySubcomponent extends AndroidInjector<BaseFragmentActivity> {
		interface Factory extends AndroidInjector.Factory<BaseFragmentActivity> {
		}
	}
}
