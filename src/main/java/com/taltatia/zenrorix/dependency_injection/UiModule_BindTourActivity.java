package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.onboarding.TourActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindTourActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindTourActivity {
	private UiModule_BindTourActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TourActivitySubcomponent.Factory builder);

	public interface TourActivitySubcomponent extends AndroidInjector<TourActivity> {
		interface Factory extends AndroidInjector.Factory<TourActivity> {
		}
	}
}
