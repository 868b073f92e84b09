/*
 * Adapts NetworkModule.providesFileUtil for Dagger: get() takes a FileUtil from its provider,
 * hands it to the module method and returns it typed as FileUtilContract.
 */
package com.taltatia.common.network;

import com.taltatia.common.utils.FileUtil;
import com.taltatia.common.utils.FileUtilContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFileUtilFactory implements Factory<FileUtilContract> {
  private final NetworkModule module;

  private final Provider<FileUtil> implProvider;

  public NetworkModule_ProvidesFileUtilFactory(NetworkModule module, Provider<FileUtil> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static NetworkModule_ProvidesFileUtilFactory create(NetworkModule module,
      Provider<FileUtil> implProvider) {
    return new NetworkModule_ProvidesFileUtilFactory(module, implProvider);
  }

  public static FileUtilContract providesFileUtil(NetworkModule instance, FileUtil implementation) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so the graph never receives a null binding.
    return Preconditions.checkNotNull(instance.providesFileUtil(implementation),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileUtilContract get() {
    return providesFileUtil(module, implProvider.get());
  }
}
