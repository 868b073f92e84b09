package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.widget.AppWidgetConfigureActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindAppWidgetConfigureActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindAppWidgetConfigureActivity {
	private UiModule_BindAppWidgetConfigureActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppWidgetConfigureActivitySubcomponent.Factory builder);

	public interface AppWidgetConfigureActivitySubcomponent extends AndroidInjector<AppWidgetConfigureActivity> {
		interface Factory extends AndroidInjector.Factory<AppWidgetConfigureActivity> {
		}
	}
}
