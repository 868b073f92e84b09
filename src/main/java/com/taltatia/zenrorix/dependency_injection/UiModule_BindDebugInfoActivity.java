package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.debug.DebugInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindDebugInfoActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindDebugInfoActivity {
	private UiModule_BindDebugInfoActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DebugInfoActivitySubcomponent.Factory builder);

	public interface DebugInfoActivitySubcomponent extends AndroidInjector<DebugInfoActivity> {
		interface Factory extends AndroidInjector.Factory<DebugInfoActivity> {
		}
	}
}
