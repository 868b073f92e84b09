/*
 * Supplies a BuildConfigWrapper to the dependency graph by passing a BuildConfigWrapperImpl from
 * the injected provider to ApplicationModule.providesBuildConfigWrapper. The instance method get()
 * and the static helper share one path, so both reject a null result in the same way.
 */
package com.taltatia.common.dependency_injection;

import dagger.internal.Preconditions;

import com.taltatia.zenrorix.util.BuildConfigWrapper;
import com.taltatia.zenrorix.util.BuildConfigWrapperImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesBuildConfigWrapperFactory
    implements Factory<BuildConfigWrapper> {
  private final ApplicationModule module;

  private final Provider<BuildConfigWrapperImpl> implProvider;

  public ApplicationModule_ProvidesBuildConfigWrapperFactory(
      ApplicationModule module, Provider<BuildConfigWrapperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ApplicationModule_ProvidesBuildConfigWrapperFactory create(
      ApplicationModule module, Provider<BuildConfigWrapperImpl> implProvider) {
    return new ApplicationModule_ProvidesBuildConfigWrapperFactory(module, implProvider);
  }

  public static BuildConfigWrapper providesBuildConfigWrapper(
      ApplicationModule instance, BuildConfigWrapperImpl impl) {
    BuildConfigWrapper wrapper = instance.providesBuildConfigWrapper(impl);
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a missing binding fails here and not later where the wrapper is used.
    Preconditions.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }

  public BuildConfigWrapper get() {
    return providesBuildConfigWrapper(module, implProvider.get());
  }
}
