/*
 * Builds GetShelfContentUseCase instances for Dagger from fourteen injected Providers, one per
 * constructor argument. The constructor or create() stores the providers. Each get() then resolves
 * every provider once, in the declared argument order, and hands the resolved objects to
 * newInstance(), which calls the use-case constructor. Nothing is cached here, so each get()
 * yields a new use case; whether its dependencies are shared depends on how each provider is
 * scoped. Two of the dependencies are use cases whose own factories appear alongside this one.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase;

import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.repository.brochures.BrochuresRepository;
import com.taltatia.zenrorix.repository.brochures.ShelfBrochureItemMapper;
import com.taltatia.zenrorix.repository.offers.OffersRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.mapper.CashbackOfferMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfBlogsMapper;
import com.taltatia.zenrorix.shelfv2.domain.mapper.ShelfSuperbannersMapper;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher;
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShelfContentUseCase_Factory implements Factory<GetShelfContentUseCase> {
  /**
   * Providers are stored without null checks, so a null one fails with a NullPointerException only
   * when get() dereferences it.
   */
  private final Provider<BrochuresRepository> brochuresRepositoryProvider;

  private final Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider;

  /**
   * Holds a Provider of SchedulersProvider, not a SchedulersProvider itself; only calling get() on
   * it yields the instance passed to the use case.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<ShelfBrochureItemMapper> shelfBrochureItemMapperProvider;

  private final Provider<ShelfBlogsMapper> shelfBlogsMapperProvider;

  private final Provider<ShelfSuperbannersMapper> superbannersMapperProvider;

  private final Provider<CashbackOfferMapper> cashbackOfferMapperProvider;

  private final Provider<GetAppNexusModelUseCase> getAppNexusModelUseCaseProvider;

  private final Provider<TrackingEventNotifier> trackingEventNotifierProvider;

  private final Provider<OffersRepository> offersRepositoryProvider;

  /**
   * This provider may itself be a GetTopicShelfUseCase_Factory, since Dagger's Factory extends
   * Provider, so resolving it builds that use case with its own six dependencies.
   */
  private final Provider<GetTopicShelfUseCase> getTopicShelfUseCaseProvider;

  /**
   * Likewise, GetUserStateUseCase may come from GetUserStateUseCase_Factory, which resolves three
   * further providers whenever it is asked for an instance.
   */
  private final Provider<GetUserStateUseCase> getUserStateUseCaseProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<DornetecSwitcher> dornetecSwitcherProvider;

  /**
   * The parameter order here must match create() and the field assignments, because callers pass
   * providers by position; reordering the parameters needs matching changes at every call site.
   */
  public GetShelfContentUseCase_Factory(
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ShelfBrochureItemMapper> shelfBrochureItemMapperProvider,
      Provider<ShelfBlogsMapper> shelfBlogsMapperProvider,
      Provider<ShelfSuperbannersMapper> superbannersMapperProvider,
      Provider<CashbackOfferMapper> cashbackOfferMapperProvider,
      Provider<GetAppNexusModelUseCase> getAppNexusModelUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<GetTopicShelfUseCase> getTopicShelfUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider) {
    this.brochuresRepositoryProvider = brochuresRepositoryProvider;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.shelfBrochureItemMapperProvider = shelfBrochureItemMapperProvider;
    this.shelfBlogsMapperProvider = shelfBlogsMapperProvider;
    this.superbannersMapperProvider = superbannersMapperProvider;
    this.cashbackOfferMapperProvider = cashbackOfferMapperProvider;
    this.getAppNexusModelUseCaseProvider = getAppNexusModelUseCaseProvider;
    this.trackingEventNotifierProvider = trackingEventNotifierProvider;
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.getTopicShelfUseCaseProvider = getTopicShelfUseCaseProvider;
    this.getUserStateUseCaseProvider = getUserStateUseCaseProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.dornetecSwitcherProvider = dornetecSwitcherProvider;
  }

  /**
   * Static equivalent of the constructor, giving callers a factory without using new; it adds no
   * checks or caching.
   */
  public static GetShelfContentUseCase_Factory create(
      Provider<BrochuresRepository> brochuresRepositoryProvider,
      Provider<GetUserLocationRxUseCase> getUserLocationUseCaseProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ShelfBrochureItemMapper> shelfBrochureItemMapperProvider,
      Provider<ShelfBlogsMapper> shelfBlogsMapperProvider,
      Provider<ShelfSuperbannersMapper> superbannersMapperProvider,
      Provider<CashbackOfferMapper> cashbackOfferMapperProvider,
      Provider<GetAppNexusModelUseCase> getAppNexusModelUseCaseProvider,
      Provider<TrackingEventNotifier> trackingEventNotifierProvider,
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<GetTopicShelfUseCase> getTopicShelfUseCaseProvider,
      Provider<GetUserStateUseCase> getUserStateUseCaseProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider) {
    return new GetShelfContentUseCase_Factory(
        brochuresRepositoryProvider,
        getUserLocationUseCaseProvider,
        schedulersProvider,
        shelfBrochureItemMapperProvider,
        shelfBlogsMapperProvider,
        superbannersMapperProvider,
        cashbackOfferMapperProvider,
        getAppNexusModelUseCaseProvider,
        trackingEventNotifierProvider,
        offersRepositoryProvider,
        getTopicShelfUseCaseProvider,
        getUserStateUseCaseProvider,
        deviceUtilsProvider,
        dornetecSwitcherProvider);
  }

  /**
   * Builds the use case directly from already-resolved objects and bypasses the providers, for
   * when a caller already holds the instances. The arguments go to the constructor in the same
   * positions, so each must be given in the order shown.
   */
  public static GetShelfContentUseCase newInstance(
      BrochuresRepository brochuresRepository,
      GetUserLocationRxUseCase getUserLocationUseCase,
      SchedulersProvider schedulersProvider,
      ShelfBrochureItemMapper shelfBrochureItemMapper,
      ShelfBlogsMapper shelfBlogsMapper,
      ShelfSuperbannersMapper superbannersMapper,
      CashbackOfferMapper cashbackOfferMapper,
      GetAppNexusModelUseCase getAppNexusModelUseCase,
      TrackingEventNotifier trackingEventNotifier,
      OffersRepository offersRepository,
      GetTopicShelfUseCase getTopicShelfUseCase,
      GetUserStateUseCase getUserStateUseCase,
      DeviceUtils deviceUtils,
      DornetecSwitcher dornetecSwitcher) {
    return new GetShelfContentUseCase(
        brochuresRepository,
        getUserLocationUseCase,
        schedulersProvider,
        shelfBrochureItemMapper,
        shelfBlogsMapper,
        superbannersMapper,
        cashbackOfferMapper,
        getAppNexusModelUseCase,
        trackingEventNotifier,
        offersRepository,
        getTopicShelfUseCase,
        getUserStateUseCase,
        deviceUtils,
        dornetecSwitcher);
  }

  /**
   * Java evaluates the arguments left to right, so the fourteen providers are queried in field
   * order, starting with the brochures repository. A provider that throws stops the call before
   * later providers are touched, and no use case is returned.
   */
  @Override
  public GetShelfContentUseCase get() {
    return newInstance(
        brochuresRepositoryProvider.get(),
        getUserLocationUseCaseProvider.get(),
        schedulersProvider.get(),
        shelfBrochureItemMapperProvider.get(),
        shelfBlogsMapperProvider.get(),
        superbannersMapperProvider.get(),
        cashbackOfferMapperProvider.get(),
        getAppNexusModelUseCaseProvider.get(),
        trackingEventNotifierProvider.get(),
        offersRepositoryProvider.get(),
        getTopicShelfUseCaseProvider.get(),
        getUserStateUseCaseProvider.get(),
        deviceUtilsProvider.get(),
        dornetecSwitcherProvider.get());
  }
}
