package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.brochure_viewer.overlays.VideoActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindVideoActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindVideoActivity {
	private UiModule_BindVideoActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoActivitySubcomponent.Factory builder);

	public interface VideoActivitySubcomponent extends AndroidInjector<VideoActivity> {
		interface Factory extends AndroidInjector.Factory<VideoActivity> {
		}
	}
}
