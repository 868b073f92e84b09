/*
 * Dagger factory for the presenter binding declared in BlockingScreenModule. get resolves a
 * BlockingScreenPresenter from its provider and passes it, with the module instance, to the static
 * providesBlockinScreenPresenter. That method calls the module's own method and rejects a null
 * result.
 */
package com.taltatia.zenrorix.installation.in_app_message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockingScreenModule_ProvidesBlockinScreenPresenterFactory implements Factory<BlockingScreenContract.Presenter> {
  /**
   * The module method is called on every get(); this factory caches nothing, so single-instance
   * behaviour is not provided here.
   */
  private final BlockingScreenModule module;

  private final Provider<BlockingScreenPresenter> presenterProvider;

  public BlockingScreenModule_ProvidesBlockinScreenPresenterFactory(BlockingScreenModule module,
      Provider<BlockingScreenPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BlockingScreenContract.Presenter get() {
    return providesBlockinScreenPresenter(module, presenterProvider.get());
  }

  public static BlockingScreenModule_ProvidesBlockinScreenPresenterFactory create(
      BlockingScreenModule module, Provider<BlockingScreenPresenter> presenterProvider) {
    return new BlockingScreenModule_ProvidesBlockinScreenPresenterFactory(module, presenterProvider);
  }

  public static BlockingScreenContract.Presenter providesBlockinScreenPresenter(BlockingScreenModule instance,
      BlockingScreenPresenter blockingScreenPresenter) {
    // Throws a NullPointerException with this message if the module method returns null, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.providesBlockinScreenPresenter(blockingScreenPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
