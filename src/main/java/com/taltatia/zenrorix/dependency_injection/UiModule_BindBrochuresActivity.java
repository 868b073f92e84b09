package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.brochures.BrochuresActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindBrochuresActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindBrochuresActivity {
	private UiModule_BindBrochuresActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrochuresActivitySubcomponent.Factory builder);

	public interface BrochuresActivitySubcomponent extends AndroidInjector<BrochuresActivity> {
		interface Factory extends AndroidInjector.Factory<BrochuresActivity> {
		}
	}
}
