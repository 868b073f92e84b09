/*
 * Builds ShelfViewModel objects for Dagger. It keeps one javax.inject Provider for each
 * constructor dependency and resolves them only when a view model is asked for. The constructor,
 * or the static create method that just forwards to it, captures the providers. get() then pulls
 * one object from every provider and hands them to the static newInstance, which calls the
 * ShelfViewModel constructor. The stored providers are the only state kept between calls, so each
 * get() yields a newly constructed view model. Whether its dependencies are shared with other view
 * models depends on how each provider is bound, not on this class.
 */
package com.taltatia.zenrorix.shelfv2;

import com.taltatia.zenrorix.app_rating.domain.usecase.RateUsInteractionUseCase;
import com.taltatia.zenrorix.app_rating.domain.usecase.TrackFeedbackTileInteractionUseCase;
import com.taltatia.zenrorix.navigation.home.HomeSectionEventBus;
import com.taltatia.zenrorix.searchv2.domain.usecase.ToggleFavoriteUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.ChangeShelfSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPreferredSortingUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetPremiumExperienceItemsUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetShelfContentWithFavoritesUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOfferFavoriteClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerClickedUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackOnBannerLoadedUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackPremiumBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackDaldaBexScrollUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackShelfOfferClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfBrochureClickUseCase;
import com.taltatia.zenrorix.shelfv2.domain.usecase.TrackTopicShelfOfferClickUseCase;
import com.taltatia.zenrorix.shelfv2.dornetec.DornetecSwitcher;
import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider of ShelfViewModel, so the graph can inject this object
 * wherever a Provider<ShelfViewModel> is expected and call get() on demand.
 */
public final class ShelfViewModel_Factory implements Factory<ShelfViewModel> {
  /**
   * Each field holds a Provider rather than the resolved object, so building the factory looks
   * nothing up. The eighteen fields pair one to one with the ShelfViewModel constructor
   * parameters, and all of them are final, so the pairing cannot change after construction.
   */
  private final Provider<TrackOnBannerClickedUseCase> trackOnBannerClickedUseCaseProvider;

  private final Provider<TrackOnBannerLoadedUseCase> trackOnBannerLoadedUseCaseProvider;

  private final Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider;

  private final Provider<ChangeShelfSortingUseCase> changeShelfSortingUseCaseProvider;

  private final Provider<GetPremiumExperienceItemsUseCase> getPremiumExperienceItemsUseCaseProvider;

  private final Provider<HomeSectionEventBus> homeSectionEventBusProvider;

  private final Provider<TrackPremiumBrochureClickUseCase> trackPremiumBrochureClickUseCaseProvider;

  private final Provider<TrackShelfOfferClickUseCase> trackShelfOfferClickUseCaseProvider;

  private final Provider<TrackDaldaBexScrollUseCase> trackDaldaBexScrollUseCaseProvider;

  private final Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider;

  private final Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider;

  private final Provider<GetUserLocationChangeUseCase> getUserLocationChangeUseCaseProvider;

  private final Provider<RateUsInteractionUseCase> rateUsInteractionUseCaseProvider;

  private final Provider<TrackFeedbackTileInteractionUseCase> feedbackTileInteractionUseCaseProvider;

  private final Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider;

  private final Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider;

  private final Provider<GetPreferredSortingUseCase> getPreferredSortingUseCaseProvider;

  private final Provider<DornetecSwitcher> dornetecSwitcherProvider;

  /**
   * Stores each provider as given, without calling it or checking it for null. A null provider
   * would surface only later, as a NullPointerException the first time get() dereferences it.
   */
  public ShelfViewModel_Factory(
      Provider<TrackOnBannerClickedUseCase> trackOnBannerClickedUseCaseProvider,
      Provider<TrackOnBannerLoadedUseCase> trackOnBannerLoadedUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<ChangeShelfSortingUseCase> changeShelfSortingUseCaseProvider,
      Provider<GetPremiumExperienceItemsUseCase> getPremiumExperienceItemsUseCaseProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<TrackPremiumBrochureClickUseCase> trackPremiumBrochureClickUseCaseProvider,
      Provider<TrackShelfOfferClickUseCase> trackShelfOfferClickUseCaseProvider,
      Provider<TrackDaldaBexScrollUseCase> trackDaldaBexScrollUseCaseProvider,
      Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider,
      Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider,
      Provider<GetUserLocationChangeUseCase> getUserLocationChangeUseCaseProvider,
      Provider<RateUsInteractionUseCase> rateUsInteractionUseCaseProvider,
      Provider<TrackFeedbackTileInteractionUseCase> feedbackTileInteractionUseCaseProvider,
      Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider,
      Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider,
      Provider<GetPreferredSortingUseCase> getPreferredSortingUseCaseProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider) {
    // Assignment order has no effect because nothing is resolved here. Only the pairing of each
    // parameter with the field of the same type matters.
    this.trackOnBannerClickedUseCaseProvider = trackOnBannerClickedUseCaseProvider;
    this.trackOnBannerLoadedUseCaseProvider = trackOnBannerLoadedUseCaseProvider;
    this.toggleFavoriteUseCaseProvider = toggleFavoriteUseCaseProvider;
    this.changeShelfSortingUseCaseProvider = changeShelfSortingUseCaseProvider;
    this.getPremiumExperienceItemsUseCaseProvider = getPremiumExperienceItemsUseCaseProvider;
    this.homeSectionEventBusProvider = homeSectionEventBusProvider;
    this.trackPremiumBrochureClickUseCaseProvider = trackPremiumBrochureClickUseCaseProvider;
    this.trackShelfOfferClickUseCaseProvider = trackShelfOfferClickUseCaseProvider;
    this.trackDaldaBexScrollUseCaseProvider = trackDaldaBexScrollUseCaseProvider;
    this.trackOfferFavoriteClickUseCaseProvider = trackOfferFavoriteClickUseCaseProvider;
    this.getShelfContentWithFavoritesUseCaseProvider = getShelfContentWithFavoritesUseCaseProvider;
    this.getUserLocationChangeUseCaseProvider = getUserLocationChangeUseCaseProvider;
    this.rateUsInteractionUseCaseProvider = rateUsInteractionUseCaseProvider;
    this.feedbackTileInteractionUseCaseProvider = feedbackTileInteractionUseCaseProvider;
    this.trackTopicShelfBrochureClickUseCaseProvider = trackTopicShelfBrochureClickUseCaseProvider;
    this.trackTopicShelfOfferClickUseCaseProvider = trackTopicShelfOfferClickUseCaseProvider;
    this.getPreferredSortingUseCaseProvider = getPreferredSortingUseCaseProvider;
    this.dornetecSwitcherProvider = dornetecSwitcherProvider;
  }

  /**
   * Asks every provider for an object on each call, so calling get() twice queries
   * trackOnBannerClickedUseCaseProvider twice and returns two distinct ShelfViewModel objects.
   */
  @Override
  public ShelfViewModel get() {
    // Java evaluates call arguments left to right, so the providers are queried in declaration
    // order. If, say, the sixth provider throws, the remaining twelve are never asked and no view
    // model is built.
    return newInstance(trackOnBannerClickedUseCaseProvider.get(), trackOnBannerLoadedUseCaseProvider.get(), toggleFavoriteUseCaseProvider.get(), changeShelfSortingUseCaseProvider.get(), getPremiumExperienceItemsUseCaseProvider.get(), homeSectionEventBusProvider.get(), trackPremiumBrochureClickUseCaseProvider.get(), trackShelfOfferClickUseCaseProvider.get(), trackDaldaBexScrollUseCaseProvider.get(), trackOfferFavoriteClickUseCaseProvider.get(), getShelfContentWithFavoritesUseCaseProvider.get(), getUserLocationChangeUseCaseProvider.get(), rateUsInteractionUseCaseProvider.get(), feedbackTileInteractionUseCaseProvider.get(), trackTopicShelfBrochureClickUseCaseProvider.get(), trackTopicShelfOfferClickUseCaseProvider.get(), getPreferredSortingUseCaseProvider.get(), dornetecSwitcherProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It adds no caching, so two calls
   * with the same providers give two independent factories that each resolve their providers
   * separately.
   */
  public static ShelfViewModel_Factory create(
      Provider<TrackOnBannerClickedUseCase> trackOnBannerClickedUseCaseProvider,
      Provider<TrackOnBannerLoadedUseCase> trackOnBannerLoadedUseCaseProvider,
      Provider<ToggleFavoriteUseCase> toggleFavoriteUseCaseProvider,
      Provider<ChangeShelfSortingUseCase> changeShelfSortingUseCaseProvider,
      Provider<GetPremiumExperienceItemsUseCase> getPremiumExperienceItemsUseCaseProvider,
      Provider<HomeSectionEventBus> homeSectionEventBusProvider,
      Provider<TrackPremiumBrochureClickUseCase> trackPremiumBrochureClickUseCaseProvider,
      Provider<TrackShelfOfferClickUseCase> trackShelfOfferClickUseCaseProvider,
      Provider<TrackDaldaBexScrollUseCase> trackDaldaBexScrollUseCaseProvider,
      Provider<TrackOfferFavoriteClickUseCase> trackOfferFavoriteClickUseCaseProvider,
      Provider<GetShelfContentWithFavoritesUseCase> getShelfContentWithFavoritesUseCaseProvider,
      Provider<GetUserLocationChangeUseCase> getUserLocationChangeUseCaseProvider,
      Provider<RateUsInteractionUseCase> rateUsInteractionUseCaseProvider,
      Provider<TrackFeedbackTileInteractionUseCase> feedbackTileInteractionUseCaseProvider,
      Provider<TrackTopicShelfBrochureClickUseCase> trackTopicShelfBrochureClickUseCaseProvider,
      Provider<TrackTopicShelfOfferClickUseCase> trackTopicShelfOfferClickUseCaseProvider,
      Provider<GetPreferredSortingUseCase> getPreferredSortingUseCaseProvider,
      Provider<DornetecSwitcher> dornetecSwitcherProvider) {
    // Arguments pass straight through in parameter order. Because every provider type is distinct,
    // a swapped pair here would fail to compile rather than mis-wire a dependency.
    return new ShelfViewModel_Factory(trackOnBannerClickedUseCaseProvider, trackOnBannerLoadedUseCaseProvider, toggleFavoriteUseCaseProvider, changeShelfSortingUseCaseProvider, getPremiumExperienceItemsUseCaseProvider, homeSectionEventBusProvider, trackPremiumBrochureClickUseCaseProvider, trackShelfOfferClickUseCaseProvider, trackDaldaBexScrollUseCaseProvider, trackOfferFavoriteClickUseCaseProvider, getShelfContentWithFavoritesUseCaseProvider, getUserLocationChangeUseCaseProvider, rateUsInteractionUseCaseProvider, feedbackTileInteractionUseCaseProvider, trackTopicShelfBrochureClickUseCaseProvider, trackTopicShelfOfferClickUseCaseProvider, getPreferredSortingUseCaseProvider, dornetecSwitcherProvider);
  }

  /**
   * Builds the view model from objects that are already resolved, so a caller holding concrete
   * dependencies can skip the providers altogether. get() funnels through this method too, so both
   * paths construct the view model in the same way.
   */
  public static ShelfViewModel newInstance(
      TrackOnBannerClickedUseCase trackOnBannerClickedUseCase,
      TrackOnBannerLoadedUseCase trackOnBannerLoadedUseCase,
      ToggleFavoriteUseCase toggleFavoriteUseCase,
      ChangeShelfSortingUseCase changeShelfSortingUseCase,
      GetPremiumExperienceItemsUseCase getPremiumExperienceItemsUseCase,
      HomeSectionEventBus homeSectionEventBus,
      TrackPremiumBrochureClickUseCase trackPremiumBrochureClickUseCase,
      TrackShelfOfferClickUseCase trackShelfOfferClickUseCase,
      TrackDaldaBexScrollUseCase trackDaldaBexScrollUseCase,
      TrackOfferFavoriteClickUseCase trackOfferFavoriteClickUseCase,
      GetShelfContentWithFavoritesUseCase getShelfContentWithFavoritesUseCase,
      GetUserLocationChangeUseCase getUserLocationChangeUseCase,
      RateUsInteractionUseCase rateUsInteractionUseCase,
      TrackFeedbackTileInteractionUseCase feedbackTileInteractionUseCase,
      TrackTopicShelfBrochureClickUseCase trackTopicShelfBrochureClickUseCase,
      TrackTopicShelfOfferClickUseCase trackTopicShelfOfferClickUseCase,
      GetPreferredSortingUseCase getPreferredSortingUseCase,
      DornetecSwitcher dornetecSwitcher) {
    // The argument order must match the ShelfViewModel constructor. Adding a dependency means
    // extending the fields, the constructor, create, get and this call together, each in the same
    // position.
    return new ShelfViewModel(trackOnBannerClickedUseCase, trackOnBannerLoadedUseCase, toggleFavoriteUseCase, changeShelfSortingUseCase, getPremiumExperienceItemsUseCase, homeSectionEventBus, trackPremiumBrochureClickUseCase, trackShelfOfferClickUseCase, trackDaldaBexScrollUseCase, trackOfferFavoriteClickUseCase, getShelfContentWithFavoritesUseCase, getUserLocationChangeUseCase, rateUsInteractionUseCase, feedbackTileInteractionUseCase, trackTopicShelfBrochureClickUseCase, trackTopicShelfOfferClickUseCase, getPreferredSortingUseCase, dornetecSwitcher);
  }
}
