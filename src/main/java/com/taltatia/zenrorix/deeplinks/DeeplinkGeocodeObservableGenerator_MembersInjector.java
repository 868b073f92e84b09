/*
 * Dagger members injector that sets the schedulersProvider field of
 * DeeplinkGeocodeObservableGenerator from a provider. injectMembers reads the provider on each
 * call and passes the value to the static setter, which can also be called on its own.
 */
package com.taltatia.zenrorix.deeplinks;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkGeocodeObservableGenerator_MembersInjector
		implements MembersInjector<DeeplinkGeocodeObservableGenerator> {

	private final Provider<SchedulersProvider> schedulersProvider;

	public DeeplinkGeocodeObservableGenerator_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
	}

	public static MembersInjector<DeeplinkGeocodeObservableGenerator> create(
      Provider<SchedulersProvider> schedulersProvider) {
    return new DeeplinkGeocodeObservableGenerator_MembersInjector(schedulersProvider);
	}

	/**
	 * Writes the generator's package-private field directly, so this class must stay in the
	 * generator's package.
	 */
	public static void injectSchedulersProvider(DeeplinkGeocodeObservableGenerator instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
	}

	@Override
	public void injectMembers(DeeplinkGeocodeObservableGenerator instance) {
    injectSchedulersProvider(instance, schedulersProvider.get());
	}
}
