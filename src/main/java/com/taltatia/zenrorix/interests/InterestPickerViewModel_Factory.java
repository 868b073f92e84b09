/*
 * Builds InterestPickerViewModel objects from an Android Context and two use cases, one for POST
 * body data and one for parameters. A factory made by create holds three providers. Each get reads
 * all three and passes the values to newInstance, which calls the view model constructor in the
 * same order.
 */
package com.taltatia.zenrorix.interests;

import android.content.Context;

import com.taltatia.zenrorix.interests.usecase.GetParametersInterestsUseCase;
import com.taltatia.zenrorix.interests.usecase.GetPostBodyDataInterestsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestPickerViewModel_Factory implements Factory<InterestPickerViewModel> {
  /**
   * Which Context arrives here, application or activity, depends on the binding that supplies this
   * provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetPostBodyDataInterestsUseCase> getPostBodyDataInterestsUseCaseProvider;

  private final Provider<GetParametersInterestsUseCase> getParametersInterestsUseCaseProvider;

  public InterestPickerViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetPostBodyDataInterestsUseCase> getPostBodyDataInterestsUseCaseProvider,
      Provider<GetParametersInterestsUseCase> getParametersInterestsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getPostBodyDataInterestsUseCaseProvider = getPostBodyDataInterestsUseCaseProvider;
    this.getParametersInterestsUseCaseProvider = getParametersInterestsUseCaseProvider;
  }

  public static InterestPickerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetPostBodyDataInterestsUseCase> getPostBodyDataInterestsUseCaseProvider,
      Provider<GetParametersInterestsUseCase> getParametersInterestsUseCaseProvider) {
    return new InterestPickerViewModel_Factory(contextProvider, getPostBodyDataInterestsUseCaseProvider, getParametersInterestsUseCaseProvider);
  }

  /**
   * Callers that already hold the dependencies can use this directly. The parameters must stay in
   * constructor order: context, post-body use case, parameters use case.
   */
  public static InterestPickerViewModel newInstance(Context context,
      GetPostBodyDataInterestsUseCase getPostBodyDataInterestsUseCase,
      GetParametersInterestsUseCase getParametersInterestsUseCase) {
    return new InterestPickerViewModel(context, getPostBodyDataInterestsUseCase, getParametersInterestsUseCase);
  }

  @Override
  public InterestPickerViewModel get() {
    // Every call asks each provider again. So whether two view models share use case instances
    // depends on how those providers are scoped.
    return newInstance(contextProvider.get(), getPostBodyDataInterestsUseCaseProvider.get(), getParametersInterestsUseCaseProvider.get());
  }
}
