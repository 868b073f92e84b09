/*
 * Builds GetShoppingListSearchSuggestionsUseCase objects for Dagger's Factory interface from five
 * javax.inject providers, including an Android Context and a PriceFormatter. The offers dependency
 * is typed as the concrete OffersRepositoryImpl, whereas GetOffersAvailabilityUseCase_Factory asks
 * for the OffersRepository type. Like that factory, it also takes GetLastUserLocationRxUseCase and
 * schedulers. Each get call resolves every provider and builds a new use case through newInstance.
 */
package com.taltatia.zenrorix.shoppinglist.domain.usecase;

import android.content.Context;

import com.taltatia.common.text.PriceFormatter;
import com.taltatia.zenrorix.repository.offers.OffersRepositoryImpl;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShoppingListSearchSuggestionsUseCase_Factory
  implements Factory<GetShoppingListSearchSuggestionsUseCase> {
  /**
   * Supplies the Android Context handed to the use case; which Context it is depends on the
   * binding that feeds this provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * Typed to the concrete OffersRepositoryImpl, so whatever supplies this provider must produce
   * that class itself, not just an OffersRepository.
   */
  private final Provider<OffersRepositoryImpl> offersRepositoryImplProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider;

  /**
   * Supplies the PriceFormatter handed to the use case.
   */
  private final Provider<PriceFormatter> priceFormatterProvider;

  /**
   * Stores the five providers without resolving them; nothing is created until get.
   */
  public GetShoppingListSearchSuggestionsUseCase_Factory(Provider<Context> contextProvider,
      Provider<OffersRepositoryImpl> offersRepositoryImplProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.offersRepositoryImplProvider = offersRepositoryImplProvider;
    this.schedulersProvider = schedulersProvider;
    this.getLastUserLocationUseCaseProvider = getLastUserLocationUseCaseProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public GetShoppingListSearchSuggestionsUseCase get() {
    return newInstance(contextProvider.get(), offersRepositoryImplProvider.get(), schedulersProvider.get(), getLastUserLocationUseCaseProvider.get(), priceFormatterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order.
   */
  public static GetShoppingListSearchSuggestionsUseCase_Factory create(
      Provider<Context> contextProvider,
      Provider<OffersRepositoryImpl> offersRepositoryImplProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetLastUserLocationRxUseCase> getLastUserLocationUseCaseProvider,
      Provider<PriceFormatter> priceFormatterProvider) {
    return new GetShoppingListSearchSuggestionsUseCase_Factory(contextProvider, offersRepositoryImplProvider, schedulersProvider, getLastUserLocationUseCaseProvider, priceFormatterProvider);
  }

  /**
   * Constructs the use case from resolved dependencies, in the same order that get uses.
   */
  public static GetShoppingListSearchSuggestionsUseCase newInstance(Context context,
      OffersRepositoryImpl offersRepositoryImpl, SchedulersProvider schedulersProvider,
      GetLastUserLocationRxUseCase getLastUserLocationUseCase, PriceFormatter priceFormatter) {
    return new GetShoppingListSearchSuggestionsUseCase(context, offersRepositoryImpl, schedulersProvider, getLastUserLocationUseCase, priceFormatter);
  }
}
