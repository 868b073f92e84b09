/*
 * Fills InAppMessageDialogHandler's single injected field, the in-app news message use case.
 * injectMembers fetches one use case from the provider on each call and assigns it to the
 * handler's package-visible field. The static method sets the field directly for a caller that
 * already holds a use case, and the annotation names that field.
 */
package com.taltatia.zenrorix.navigation.home;

import com.taltatia.api.portal.domain.usecase.GetInAppNewsMessageUseCase;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InAppMessageDialogHandler_MembersInjector implements MembersInjector<InAppMessageDialogHandler> {
  /**
   * Source of the use case; it is asked only when members are injected, not when the injector is
   * built.
   */
  private final Provider<GetInAppNewsMessageUseCase> getInAppNewsMessageUseCaseProvider;

  public InAppMessageDialogHandler_MembersInjector(
      Provider<GetInAppNewsMessageUseCase> getInAppNewsMessageUseCaseProvider) {
    this.getInAppNewsMessageUseCaseProvider = getInAppNewsMessageUseCaseProvider;
  }

  public static MembersInjector<InAppMessageDialogHandler> create(
      Provider<GetInAppNewsMessageUseCase> getInAppNewsMessageUseCaseProvider) {
    return new InAppMessageDialogHandler_MembersInjector(getInAppNewsMessageUseCaseProvider);
  }

  @Override
  public void injectMembers(InAppMessageDialogHandler instance) {
    injectGetInAppNewsMessageUseCase(instance, getInAppNewsMessageUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.taltatia.zenrorix.navigation.home.InAppMessageDialogHandler.getInAppNewsMessageUseCase")
  public static void injectGetInAppNewsMessageUseCase(InAppMessageDialogHandler instance,
      GetInAppNewsMessageUseCase getInAppNewsMessageUseCase) {
    // The handler's field must not be private, since this class writes it directly.
    instance.getInAppNewsMessageUseCase = getInAppNewsMessageUseCase;
  }
}
