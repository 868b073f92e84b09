/*
 * Exposes WebUrlParametersMapperImpl as the WebUrlParametersMapper type through
 * NetworkConfigModule. get() resolves the implementation from its provider. The static
 * providesWebUrlParametersMapper then asks the module for the mapper and checks it for null.
 */
package com.taltatia.zenrorix.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkConfigModule_ProvidesWebUrlParametersMapperFactory implements Factory<WebUrlParametersMapper> {
  private final NetworkConfigModule module;

  /**
   * Provider of the concrete mapper; it is resolved on each get(), not at construction.
   */
  private final Provider<WebUrlParametersMapperImpl> implProvider;

  public NetworkConfigModule_ProvidesWebUrlParametersMapperFactory(NetworkConfigModule module,
      Provider<WebUrlParametersMapperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WebUrlParametersMapper get() {
    return providesWebUrlParametersMapper(module, implProvider.get());
  }

  public static NetworkConfigModule_ProvidesWebUrlParametersMapperFactory create(
      NetworkConfigModule module, Provider<WebUrlParametersMapperImpl> implProvider) {
    return new NetworkConfigModule_ProvidesWebUrlParametersMapperFactory(module, implProvider);
  }

  public static WebUrlParametersMapper providesWebUrlParametersMapper(
      NetworkConfigModule instance, WebUrlParametersMapperImpl impl) {
    // Throws a NullPointerException with this message rather than returning a null mapper.
    return Preconditions.checkNotNull(instance.providesWebUrlParametersMapper(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
