/*
 * Builds TaltatiaViewModelFactory objects for Dagger: create wraps the map provider, and get()
 * resolves it and hands the map to newInstance, which calls the constructor directly.
 */
package com.taltatia.zenrorix.mvvm;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger factory for TaltatiaViewModelFactory. Each get() builds a new instance from the creator map
 * that creatorsProvider supplies at that moment.
 */
public final class TaltatiaViewModelFactory_Factory implements Factory<TaltatiaViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public TaltatiaViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public TaltatiaViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static TaltatiaViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new TaltatiaViewModelFactory_Factory(creatorsProvider);
  }

  /**
   * Keys are ViewModel classes and values are their providers; the map goes to the constructor as
   * given, with no check here for null or empty.
   */
  public static TaltatiaViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new TaltatiaViewModelFactory(creators);
  }
}
