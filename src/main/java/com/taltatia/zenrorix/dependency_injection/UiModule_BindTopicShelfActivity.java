package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.topicshelf.TopicShelfActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindTopicShelfActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindTopicShelfActivity {
	private UiModule_BindTopicShelfActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopicShelfActivitySubcomponent.Factory builder);

	public interface TopicShelfActivitySubcomponent extends AndroidInjector<TopicShelfActivity> {
		interface Factory extends AndroidInjector.Factory<TopicShelfActivity> {
		}
	}
}
