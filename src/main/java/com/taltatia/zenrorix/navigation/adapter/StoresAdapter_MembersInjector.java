/*
 * Sets the two injected fields of a StoresAdapter, picasso and formatter, from providers fixed at
 * creation.
 */
package com.taltatia.zenrorix.navigation.adapter;

import com.taltatia.common.location.LocationFormatterContract;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoresAdapter_MembersInjector implements MembersInjector<StoresAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<LocationFormatterContract> formatterProvider;

  public StoresAdapter_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<LocationFormatterContract> formatterProvider) {
    this.picassoProvider = picassoProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<StoresAdapter> create(
      Provider<Picasso> picassoProvider, Provider<LocationFormatterContract> formatterProvider) {
    return new StoresAdapter_MembersInjector(picassoProvider, formatterProvider);
  }

  /**
   * Asks each provider for a value on every call, picasso first and then formatter, and writes it
   * straight into the adapter's package-visible field.
   */
  @Override
  public void injectMembers(StoresAdapter instance) {
    injectPicasso(instance, picassoProvider.get());
    injectFormatter(instance, formatterProvider.get());
  }

  /**
   * These static setters let a caller inject one field from a value already in hand, with no
   * provider.
   */
  public static void injectPicasso(StoresAdapter instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectFormatter(StoresAdapter instance, LocationFormatterContract formatter) {
    instance.formatter = formatter;
  }
}
