package com.taltatia.zenrorix.deeplinks;

import com.taltatia.zenrorix.rx.SchedulersProvider;

import i.b;

import k.a.a;

/**
 * Sets the one injected field of DeeplinkGeocodeObservableGenerator. The generator's constructor
 * triggers this through the app component.
 */
public final class DeeplinkGeocodeObservableGenerator_MembersInjector
		implements b<DeeplinkGeocodeObservableGenerator> {

	private final a<SchedulersProvider> schedulersProvider;

	public DeeplinkGeocodeObservableGenerator_MembersInjector(
      a<SchedulersProvider> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
	}

	public static b<DeeplinkGeocodeObservableGenerator> create(
      a<SchedulersProvider> schedulersProvider) {
    return new DeeplinkGeocodeObservableGenerator_MembersInjector(schedulersProvider);
	}

	/**
	 * Writes the field directly, so schedulersProvider in the generator must stay non-private and
	 * in this package.
	 */
	public static void injectSchedulersProvider(DeeplinkGeocodeObservableGenerator instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
	}

	@Override
	public void injectMembers(DeeplinkGeocodeObservableGenerator instance) {
    // If this is skipped, queryCity dereferences a null schedulersProvider when it builds the
    // Single.
    injectSchedulersProvider(instance, schedulersProvider.get());
	}
}
