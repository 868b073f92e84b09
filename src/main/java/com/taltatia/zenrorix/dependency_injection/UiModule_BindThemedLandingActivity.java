/*
 * Binds the ThemedLandingActivity subcomponent's factory as an AndroidInjector.Factory, so
 * dagger.android can build injectors for that activity; the private constructor blocks instances
 * and outside subclasses.
 */
package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.themedlanding.ThemedLandingActivity;

import dagger.android.AndroidInjector;

public abstract class UiModule_BindThemedLandingActivity {
	private UiModule_BindThemedLandingActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemedLandingActivitySubcomponent.Factory builder);

	public interface ThemedLandingActivitySubcomponent extends AndroidInjector<ThemedLandingActivity> {
		interface Factory extends AndroidInjector.Factory<ThemedLandingActivity> {
		}
	}
}
