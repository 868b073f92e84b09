/*
 * Dagger factory that builds BlockingScreenPresenter from a GetInAppBlockingMessageUseCase. get
 * pulls the use case from its provider and passes it to newInstance. newInstance calls the
 * constructor, so each get() yields a new presenter. It can also be called directly when the use
 * case is already available.
 */
package com.taltatia.zenrorix.installation.in_app_message;

import com.taltatia.api.portal.domain.usecase.GetInAppBlockingMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockingScreenPresenter_Factory implements Factory<BlockingScreenPresenter> {
  private final Provider<GetInAppBlockingMessageUseCase> getInAppBlockingMessageUseCaseProvider;

  public BlockingScreenPresenter_Factory(Provider<GetInAppBlockingMessageUseCase> getInAppBlockingMessageUseCaseProvider) {
    this.getInAppBlockingMessageUseCaseProvider = getInAppBlockingMessageUseCaseProvider;
  }

  @Override
  public BlockingScreenPresenter get() {
    // The use case is resolved on each call, not once when the factory is created.
    return newInstance(getInAppBlockingMessageUseCaseProvider.get());
  }

  public static BlockingScreenPresenter_Factory create(
      Provider<GetInAppBlockingMessageUseCase> getInAppBlockingMessageUseCaseProvider) {
    return new BlockingScreenPresenter_Factory(getInAppBlockingMessageUseCaseProvider);
  }

  public static BlockingScreenPresenter newInstance(
      GetInAppBlockingMessageUseCase getInAppBlockingMessageUseCase) {
    return new BlockingScreenPresenter(getInAppBlockingMessageUseCase);
  }
}
