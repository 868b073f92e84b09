package com.taltatia.common.dependency_injection;

import android.support.v4.media.session.MediaSessionCompat;

import com.taltatia.zenrorix.util.BuildConfigWrapper;
import com.taltatia.zenrorix.util.BuildConfigWrapperImpl;

import i.d.d;

import k.a.a;

/**
 * Factory for BuildConfigWrapper. get() asks implProvider for a BuildConfigWrapperImpl on every
 * call and adds no caching of its own.
 */
public final class ApplicationModule_ProvidesBuildConfigWrapperFactory
    implements d<BuildConfigWrapper> {
  private final ApplicationModule module;

  private final a<BuildConfigWrapperImpl> implProvider;

  public ApplicationModule_ProvidesBuildConfigWrapperFactory(
      ApplicationModule module, a<BuildConfigWrapperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static ApplicationModule_ProvidesBuildConfigWrapperFactory create(
      ApplicationModule module, a<BuildConfigWrapperImpl> implProvider) {
    return new ApplicationModule_ProvidesBuildConfigWrapperFactory(module, implProvider);
  }

  /**
   * Static so callers can run the provision without a factory instance. The result is passed with
   * the non-null message before being returned.
   */
  public static BuildConfigWrapper providesBuildConfigWrapper(
      ApplicationModule instance, BuildConfigWrapperImpl impl) {
    BuildConfigWrapper wrapper = instance.providesBuildConfigWrapper(impl);
    MediaSessionCompat.a(wrapper, "Cannot return null from a non-@Nullable @Provides method");
    return wrapper;
  }

  public BuildConfigWrapper get() {
    return providesBuildConfigWrapper(module, implProvider.get());
  }
}
