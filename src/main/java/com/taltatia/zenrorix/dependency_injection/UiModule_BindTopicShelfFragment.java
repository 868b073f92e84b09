package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.topicshelf.TopicShelfFragment;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindTopicShelfFragment: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindTopicShelfFragment {
	private UiModule_BindTopicShelfFragment() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopicShelfFragmentSubcomponent.Factory builder);

	public interface TopicShelfFragmentSubcomponent extends AndroidInjector<TopicShelfFragment> {
		interface Factory extends AndroidInjector.Factory<TopicShelfFragment> {
		}
	}
}
