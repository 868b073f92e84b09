/*
 * Binds the ActivitySearchLocation subcomponent's factory as an AndroidInjector.Factory, so
 * dagger.android can build injectors for that activity; the private constructor blocks instances
 * and outside subclasses.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.onboarding.ActivitySearchLocation;

import dagger.android.AndroidInjector;

public abstract class UiModule_BindActivitySearchLocation {
	private UiModule_BindActivitySearchLocation() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ActivitySearchLocationSubcomponent.Factory builder);

	public interface ActivitySearchLocationSubcomponent extends AndroidInjector<ActivitySearchLocation> {
		interface Factory extends AndroidInjector.Factory<ActivitySearchLocation> {
		}
	}
}
