package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.sio.BrochureActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindBrochureActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindBrochureActivity {
	private UiModule_BindBrochureActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrochureActivitySubcomponent.Factory builder);

	public interface BrochureActivitySubcomponent extends AndroidInjector<BrochureActivity> {
		interface Factory extends AndroidInjector.Factory<BrochureActivity> {
		}
	}
}
