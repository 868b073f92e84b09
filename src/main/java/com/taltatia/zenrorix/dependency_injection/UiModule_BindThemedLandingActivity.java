package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.themedlanding.ThemedLandingActivity;

import i.c.b;

/**
 * Only a declaration. The private constructor blocks instances, and the binding method stays
 * abstract.
 */
public abstract class UiModule_BindThemedLandingActivity {
	private UiModule_BindThemedLandingActivity() {}

	abstract b.a<?> bindAndroidInjectorFactory(ThemedLandingActivitySubcomponent.Factory builder);

	public interface ThemedLandingActivitySubcomponent extends b<ThemedLandingActivity> {
		interface Factory extends b.a<ThemedLandingActivity> {
		}
	}
}
