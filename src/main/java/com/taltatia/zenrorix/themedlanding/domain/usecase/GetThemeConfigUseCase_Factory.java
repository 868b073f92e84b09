/*
 * Builds GetThemeConfigUseCase instances for Dagger from four dependency providers. The
 * constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider and hands them to newInstance(), which calls the use
 * case constructor. Because every provider is asked again on each call, each get() yields a new
 * use case, and dependencies are shared only when a provider itself returns the same object.
 */
package com.taltatia.zenrorix.themedlanding.domain.usecase;

import com.taltatia.zenrorix.firebase.FirebaseWrapper;
import com.taltatia.zenrorix.repository.brochure_search.BrochureSearchRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.themedlanding.domain.mapper.CampaignModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetThemeConfigUseCase_Factory implements Factory<GetThemeConfigUseCase> {
  /**
   * Providers are stored instead of their values, so the repository, mapper, schedulers and
   * Firebase wrapper are looked up lazily at each get().
   */
  private final Provider<BrochureSearchRepository> brochureSearchRepositoryProvider;

  private final Provider<CampaignModelMapper> campaignModelMapperProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  public GetThemeConfigUseCase_Factory(
      Provider<BrochureSearchRepository> brochureSearchRepositoryProvider,
      Provider<CampaignModelMapper> campaignModelMapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider) {
    this.brochureSearchRepositoryProvider = brochureSearchRepositoryProvider;
    this.campaignModelMapperProvider = campaignModelMapperProvider;
    this.schedulersProvider = schedulersProvider;
    this.firebaseWrapperProvider = firebaseWrapperProvider;
  }

  public static GetThemeConfigUseCase_Factory create(
      Provider<BrochureSearchRepository> brochureSearchRepositoryProvider,
      Provider<CampaignModelMapper> campaignModelMapperProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FirebaseWrapper> firebaseWrapperProvider) {
    return new GetThemeConfigUseCase_Factory(
        brochureSearchRepositoryProvider, 
        campaignModelMapperProvider, 
        schedulersProvider, 
        firebaseWrapperProvider);
  }

  /**
   * Static, so a caller that already holds all four dependencies can build the use case without a
   * factory; arguments go to the constructor in the same order.
   */
  public static GetThemeConfigUseCase newInstance(
      BrochureSearchRepository brochureSearchRepository,
      CampaignModelMapper campaignModelMapper,
      SchedulersProvider schedulersProvider,
      FirebaseWrapper firebaseWrapperManager) {
    return new GetThemeConfigUseCase(
        brochureSearchRepository, campaignModelMapper, schedulersProvider, firebaseWrapperManager);
  }

  @Override
  public GetThemeConfigUseCase get() {
    // Each provider's get() runs once per call, in constructor parameter order.
    return newInstance(
        brochureSearchRepositoryProvider.get(),
        campaignModelMapperProvider.get(),
        schedulersProvider.get(),
        firebaseWrapperProvider.get());
  }
}
