package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.onboarding.ActivitySearchLocation;

import i.c.b;

/**
 * Never instantiated. The private constructor and the abstract method make this a declaration
 * only.
 */
public abstract class UiModule_BindActivitySearchLocation {
	private UiModule_BindActivitySearchLocation() {}

	abstract b.a<?> bindAndroidInjectorFactory(ActivitySearchLocationSubcomponent.Factory builder);

	public interface ActivitySearchLocationSubcomponent extends b<ActivitySearchLocation> {
		interface Factory extends b.a<ActivitySearchLocation> {
		}
	}
}
