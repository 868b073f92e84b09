/*
 * Resolves a view inflated from one of the app's data-binding layouts to the binding object
 * generated for that layout. getDataBinder looks up the layout's resource id in the static
 * layoutIds table to get a dense internal id and reads the view's tag. It then hands both to one
 * of three bindLayoutsPart methods, chosen by (id - 1) / 50, whose switch checks the tag against
 * exact folder/name strings and constructs the binding. getLayoutId goes the other way, turning a
 * tag string into a resource id by reflection on R.layout, but only for layouts the table holds.
 * The table is filled once in the static initializer and only read after that.
 */
package de.zenrorix.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zenrorix.android.databinding.ActivityBrochureBinding;
import de.zenrorix.android.databinding.ActivityGdprSelectionBinding;
import de.zenrorix.android.databinding.ActivityLocationBinding;
import de.zenrorix.android.databinding.ActivityTopicshelfBinding;
import de.zenrorix.android.databinding.ActivityVideoBinding;
import de.zenrorix.android.databinding.BackToShelfItemBindingImpl;
import de.zenrorix.android.databinding.BlogCarouselItemBinding2;
import de.zenrorix.android.databinding.BlogItemBinding;
import de.zenrorix.android.databinding.BlogWatcherSubscribeToastStyledBinding;
import de.zenrorix.android.databinding.BlogsWatcherSubscriptionTileBinding;
import de.zenrorix.android.databinding.BottomsheetStorefinderBinding;
import de.zenrorix.android.databinding.BrochureOverflowDownloadBinding;
import de.zenrorix.android.databinding.BrochureOverflowTooltipBinding;
import de.zenrorix.android.databinding.BrochurePremiumItemBinding;
import de.zenrorix.android.databinding.CashbackOfferCarouselItemBinding2;
import de.zenrorix.android.databinding.CashbackOfferItemBinding2;
import de.zenrorix.android.databinding.DialogGdprBinding;
import de.zenrorix.android.databinding.ErrorLayoutBinding;
import de.zenrorix.android.databinding.FavouriteSuggestedPublisherItemBinding;
import de.zenrorix.android.databinding.FragmentBlogBinding;
import de.zenrorix.android.databinding.FragmentFavouriteListBinding;
import de.zenrorix.android.databinding.FragmentFavouriteSuggestedPublisherCarouselBinding;
import de.zenrorix.android.databinding.FragmentGdprLocationBindingImpl;
import de.zenrorix.android.databinding.FragmentGdprLocationBindingSw720dpImpl;
import de.zenrorix.android.databinding.FragmentGdprSdkOptBinding;
import de.zenrorix.android.databinding.FragmentHelpCenterBinding;
import de.zenrorix.android.databinding.FragmentInAppMessageBinding;
import de.zenrorix.android.databinding.FragmentInterestPickerBindingImpl;
import de.zenrorix.android.databinding.FragmentLoginBinding;
import de.zenrorix.android.databinding.FragmentLoyaltyCardLoginBinding;
import de.zenrorix.android.databinding.FragmentManualLocationBinding;
import de.zenrorix.android.databinding.FragmentOfferDetailsBindingImpl;
import de.zenrorix.android.databinding.FragmentOverviewBindingImpl;
import de.zenrorix.android.databinding.FragmentReportWrongStoreDataBinding;
import de.zenrorix.android.databinding.FragmentSearchBinding;
import de.zenrorix.android.databinding.FragmentShoppingListBinding;
import de.zenrorix.android.databinding.FragmentShoppingListEmptyScreenBinding;
import de.zenrorix.android.databinding.FragmentStorefinderBinding;
import de.zenrorix.android.databinding.FragmentSuggestedPublisherListBinding;
import de.zenrorix.android.databinding.FragmentTourLocationRequestPageBinding;
import de.zenrorix.android.databinding.FullCoverBrochureItemBinding;
import de.zenrorix.android.databinding.GdprAdjustSectionBinding;
import de.zenrorix.android.databinding.GdprAppnexusSectionBinding;
import de.zenrorix.android.databinding.GdprCookiesAnalysisSectionBinding;
import de.zenrorix.android.databinding.GdprCookiesInternalTrackingSectionBinding;
import de.zenrorix.android.databinding.GdprCookiesMarketingSectionBinding;
import de.zenrorix.android.databinding.GdprCookiesPreferencesSectionBinding;
import de.zenrorix.android.databinding.GdprCookiesRemarketingSectionBinding;
import de.zenrorix.android.databinding.GdprFacebookSectionBinding;
import de.zenrorix.android.databinding.GdprFirebaseSectionBinding;
import de.zenrorix.android.databinding.GdprLocalyticsSectionBinding;
import de.zenrorix.android.databinding.GdprRadarSectionBinding;
import de.zenrorix.android.databinding.GdprZendeskSectionBinding;
import de.zenrorix.android.databinding.GridItemPageBinding;
import de.zenrorix.android.databinding.HomeActivityBinding;
import de.zenrorix.android.databinding.HomeExtraMenuBinding;
import de.zenrorix.android.databinding.ListItemBrochureBinding;
import de.zenrorix.android.databinding.ListItemBrochurePlaceholderBinding2;
import de.zenrorix.android.databinding.ListItemGalleryImageBinding;
import de.zenrorix.android.databinding.ListItemOfferButtonsBinding;
import de.zenrorix.android.databinding.ListItemOfferDealBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferGalleryBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferHeaderTextBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferLinkoutBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferMediumTextBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferModelBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferPlaceholderBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferPricesBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferProductBindingImpl;
import de.zenrorix.android.databinding.ListItemOfferTextBindingImpl;
import de.zenrorix.android.databinding.ListItemSearchHeaderBindingImpl;
import de.zenrorix.android.databinding.ListItemSearchOfferListBindingImpl;
import de.zenrorix.android.databinding.ListItemSeasonalShelfHeaderBindingImpl;
import de.zenrorix.android.databinding.ListItemSlBookmarkItemBindingImpl;
import de.zenrorix.android.databinding.ListItemSlFilterBindingImpl;
import de.zenrorix.android.databinding.ListItemSlFiltersBindingImpl;
import de.zenrorix.android.databinding.ListItemSlFooterItemBindingImpl;
import de.zenrorix.android.databinding.ListItemSlHeaderItemBindingImpl;
import de.zenrorix.android.databinding.ListItemSlOfferItemBindingImpl;
import de.zenrorix.android.databinding.ListItemSlTextItemBindingImpl;
import de.zenrorix.android.databinding.LocationGroupItemBinding;
import de.zenrorix.android.databinding.LocationItemBinding;
import de.zenrorix.android.databinding.LocationNearbyItemBinding;
import de.zenrorix.android.databinding.OfferItemBinding;
import de.zenrorix.android.databinding.OnboardingGdprBinding;
import de.zenrorix.android.databinding.OnboardingInterestsBinding;
import de.zenrorix.android.databinding.OpeningHoursBinding;
import de.zenrorix.android.databinding.OpeningHoursDisclaimerBinding;
import de.zenrorix.android.databinding.PremiumExperienceItemBinding;
import de.zenrorix.android.databinding.PrivacyDialogBinding;
import de.zenrorix.android.databinding.SearchSuggestionItemBindingImpl;
import de.zenrorix.android.databinding.SeasonalitySearchItemBrochureBindingImpl;
import de.zenrorix.android.databinding.ShelfBannerAppnexusBinding2;
import de.zenrorix.android.databinding.ShelfBannerAppnexusPlaceholderBinding;
import de.zenrorix.android.databinding.ShelfFeedbackTileItemBinding2;
import de.zenrorix.android.databinding.ShelfFragmentBinding;
import de.zenrorix.android.databinding.ShelfPeItemOfferBinding;
import de.zenrorix.android.databinding.ShelfRateUsItemBinding;
import de.zenrorix.android.databinding.ShelfTabFragmentBinding;
import de.zenrorix.android.databinding.ShelfTopicItemBinding2;
import de.zenrorix.android.databinding.DornetecCarouselItemBinding;
import de.zenrorix.android.databinding.DornetecItemBinding;
import de.zenrorix.android.databinding.ToastStyledBinding;
import de.zenrorix.android.databinding.TopicShelfFooterBinding2;
import de.zenrorix.android.databinding.TopicShelfFragmentBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids from fr.taltatia.android.R.layout to binding instances. Lookup has two
 * stages. The static table turns a resource id into a dense internal id from 1 to 104. Then the
 * view's tag string picks the concrete binding class, because some layouts have more than one
 * resource variant. Every internal id in the table must have a matching case label in exactly one
 * bindLayoutsPartN method, and that method is chosen by the id's group of 50. Renumbering an entry
 * without moving its case leaves the lookup returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * 104 is the initial capacity and equals the number of entries put below, so the array does not
   * need to grow while the table is being filled. More entries would still fit, since the capacity
   * is only a starting size.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(104);

  static {
    // Keys are the resource ids from R.layout and values are the dense internal ids.
    // SparseIntArray.get returns 0 for a missing key, so 0 must never be used as an internal id:
    // getDataBinder and getLayoutId both read 0 as "not one of this module's binding layouts".
    // Putting the same resource id twice would overwrite the earlier value and leave that earlier
    // internal id unreachable.
    layoutIds.put(fr.taltatia.android.R.layout.activity_brochure, 1);
    // Each internal id here must equal the case label that builds the same layout's binding.
    // activity_gdpr_selection is 2 here, and case 2 in bindLayoutsPart1 tests the tag
    // layout/activity_gdpr_selection_0.
    layoutIds.put(fr.taltatia.android.R.layout.activity_gdpr_selection, 2);
    layoutIds.put(fr.taltatia.android.R.layout.activity_location, 3);
    layoutIds.put(fr.taltatia.android.R.layout.activity_topicshelf, 4);
    layoutIds.put(fr.taltatia.android.R.layout.activity_video, 5);
    layoutIds.put(fr.taltatia.android.R.layout.blog_carousel_item, 6);
    layoutIds.put(fr.taltatia.android.R.layout.blog_item, 7);
    layoutIds.put(fr.taltatia.android.R.layout.blog_watcher_subscribe_toast_styled, 8);
    layoutIds.put(fr.taltatia.android.R.layout.blogs_watcher_subscription_tile, 9);
    layoutIds.put(fr.taltatia.android.R.layout.bottomsheet_storefinder, 10);
    layoutIds.put(fr.taltatia.android.R.layout.brochure_overflow_download, 11);
    layoutIds.put(fr.taltatia.android.R.layout.brochure_overflow_tooltip, 12);
    layoutIds.put(fr.taltatia.android.R.layout.brochure_premium_item, 13);
    layoutIds.put(fr.taltatia.android.R.layout.cashback_offer_carousel_item, 14);
    layoutIds.put(fr.taltatia.android.R.layout.cashback_offer_item, 15);
    // dialog_gdpr is 16, so (16 - 1) / 50 = 0 routes it to bindLayoutsPart1, where case 16 accepts
    // tags from two resource folders.
    layoutIds.put(fr.taltatia.android.R.layout.dialog_gdpr, 16);
    layoutIds.put(fr.taltatia.android.R.layout.error_layout, 17);
    layoutIds.put(fr.taltatia.android.R.layout.favourite_suggested_publisher_item, 18);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_blog, 19);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_favourite_list, 20);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_favourite_suggested_publisher_carousel, 21);
    // fragment_gdpr_location is the one entry whose tag chooses between two different binding
    // classes; case 22 makes that choice.
    layoutIds.put(fr.taltatia.android.R.layout.fragment_gdpr_location, 22);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_gdpr_sdk_opt, 23);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_help_center, 24);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_in_app_message, 25);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_interest_picker, 26);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_login, 27);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_loyalty_card_login, 28);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_manual_location, 29);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_offer_details, 30);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_overview, 31);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_report_wrong_store_data, 32);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_search, 33);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_shopping_list, 34);
    // fragment_shopping_list_empty_screen (35) is the only entry whose second accepted tag comes
    // from layout-land rather than layout-sw720dp.
    layoutIds.put(fr.taltatia.android.R.layout.fragment_shopping_list_empty_screen, 35);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_storefinder, 36);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_suggested_publisher_list, 37);
    layoutIds.put(fr.taltatia.android.R.layout.fragment_tour_location_request_page, 38);
    layoutIds.put(fr.taltatia.android.R.layout.full_cover_brochure_item, 39);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_adjust_section, 40);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_appnexus_section, 41);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_cookies_analysis_section, 42);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_cookies_internal_tracking_section, 43);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_cookies_marketing_section, 44);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_cookies_preferences_section, 45);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_cookies_remarketing_section, 46);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_facebook_section, 47);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_firebase_section, 48);
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_localytics_section, 49);
    // gdpr_radar_section takes 50, the last id of the first group: (50 - 1) / 50 = 0, so its case
    // must stay in bindLayoutsPart1.
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_radar_section, 50);
    // 51 opens the second group: (51 - 1) / 50 = 1, so gdpr_zendesk_section is built in
    // bindLayoutsPart2 even though the other gdpr sections sit in bindLayoutsPart1. The split
    // follows the id, not the name.
    layoutIds.put(fr.taltatia.android.R.layout.gdpr_zendesk_section, 51);
    layoutIds.put(fr.taltatia.android.R.layout.grid_item_page, 52);
    layoutIds.put(fr.taltatia.android.R.layout.home_activity, 53);
    layoutIds.put(fr.taltatia.android.R.layout.home_extra_menu, 54);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_brochure, 55);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_brochure_placeholder, 56);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_gallery_image, 57);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_buttons, 58);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_deal, 59);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_gallery, 60);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_header_text, 61);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_linkout, 62);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_medium_text, 63);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_model, 64);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_placeholder, 65);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_prices, 66);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_product, 67);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_offer_text, 68);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_search_header, 69);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_search_offer_list, 70);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_sl_bookmark_item, 71);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_sl_filter, 72);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_sl_filters, 73);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_sl_footer_item, 74);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_sl_header_item, 75);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_sl_offer_item, 76);
    layoutIds.put(fr.taltatia.android.R.layout.list_item_sl_text_item, 77);
    layoutIds.put(fr.taltatia.android.R.layout.location_group_item, 78);
    layoutIds.put(fr.taltatia.android.R.layout.location_item, 79);
    layoutIds.put(fr.taltatia.android.R.layout.location_nearby_item, 80);
    layoutIds.put(fr.taltatia.android.R.layout.offer_item, 81);
    // onboarding_gdpr (82) also accepts a default and a sw720dp tag; its case in bindLayoutsPart2
    // maps both to one class.
    layoutIds.put(fr.taltatia.android.R.layout.onboarding_gdpr, 82);
    layoutIds.put(fr.taltatia.android.R.layout.onboarding_interests, 83);
    layoutIds.put(fr.taltatia.android.R.layout.opening_hours, 84);
    layoutIds.put(fr.taltatia.android.R.layout.opening_hours_disclaimer, 85);
    layoutIds.put(fr.taltatia.android.R.layout.premium_experience_item, 86);
    layoutIds.put(fr.taltatia.android.R.layout.privacy_dialog, 87);
    layoutIds.put(fr.taltatia.android.R.layout.search_suggestion_item, 88);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_banner_appnexus, 89);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_banner_appnexus_placeholder, 90);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_feedback_tile_item, 91);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_fragment, 92);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_pe_item_offer, 93);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_rate_us_item, 94);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_tab_fragment, 95);
    layoutIds.put(fr.taltatia.android.R.layout.shelf_topic_item, 96);
    layoutIds.put(fr.taltatia.android.R.layout.dornetec_carousel_item, 97);
    layoutIds.put(fr.taltatia.android.R.layout.dornetec_item, 98);
    layoutIds.put(fr.taltatia.android.R.layout.toast_styled, 99);
    // 100 is the last id of the second group: (100 - 1) / 50 = 1.
    layoutIds.put(fr.taltatia.android.R.layout.topic_shelf_footer, 100);
    // 101 starts the third group: (101 - 1) / 50 = 2, so this entry and those after it are built
    // in bindLayoutsPart3.
    layoutIds.put(fr.taltatia.android.R.layout.topic_shelf_fragment, 101);
    // Ids need not follow the alphabetical order of layout names; 102 to 104 come after
    // topic_shelf_fragment. Only the pairing of each id with its case label matters.
    layoutIds.put(fr.taltatia.android.R.layout.list_item_seasonal_shelf_header, 102);
    layoutIds.put(fr.taltatia.android.R.layout.seasonality_search_item_brochure, 103);
    // 104 is the highest internal id in use. The next free id, 105, would still be handled by part
    // 3 under the grouping in getDataBinder.
    layoutIds.put(fr.taltatia.android.R.layout.back_to_shelf_item, 104);
  }

  /**
   * Builds the binding for internal ids 1 to 50, the ids getDataBinder sends here when (id - 1) /
   * 50 is 0. Each case compares the tag with the exact path strings for its layout and constructs
   * the binding from the component and the view. Any other tag value, including a non-String
   * object, fails equals and throws IllegalArgumentException naming the layout and the received
   * tag. The method returns null only when internalId has no case here.
   */
  private final ViewDataBinding bindLayoutsPart1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  1 :{
        // The literal sits on the left, so equals is called on the string, not on the tag. A null
        // tag would therefore reach the throw instead of raising NullPointerException, although
        // getDataBinder already rejects null tags. The _0 suffix is part of the expected string,
        // so a tag with any other suffix is rejected.
        if ("layout/activity_brochure_0".equals(tag)) {
          return new ActivityBrochureBinding(component, view);
        }
        // A known id with a wrong tag throws rather than returning null, so the caller gets an
        // error naming the layout instead of a missing binding.
        throw new IllegalArgumentException("The tag for activity_brochure is invalid. Received: " + tag);
      }
      case  2 :{
        if ("layout/activity_gdpr_selection_0".equals(tag)) {
          return new ActivityGdprSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gdpr_selection is invalid. Received: " + tag);
      }
      case  3 :{
        if ("layout/activity_location_0".equals(tag)) {
          return new ActivityLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
      }
      case  4 :{
        if ("layout/activity_topicshelf_0".equals(tag)) {
          return new ActivityTopicshelfBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_topicshelf is invalid. Received: " + tag);
      }
      case  5 :{
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  6 :{
        if ("layout/blog_carousel_item_0".equals(tag)) {
          return new BlogCarouselItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_carousel_item is invalid. Received: " + tag);
      }
      case  7 :{
        if ("layout/blog_item_0".equals(tag)) {
          return new BlogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_item is invalid. Received: " + tag);
      }
      case  8 :{
        if ("layout/blog_watcher_subscribe_toast_styled_0".equals(tag)) {
          return new BlogWatcherSubscribeToastStyledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_watcher_subscribe_toast_styled is invalid. Received: " + tag);
      }
      case  9 :{
        if ("layout/blogs_watcher_subscription_tile_0".equals(tag)) {
          return new BlogsWatcherSubscriptionTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for blogs_watcher_subscription_tile is invalid. Received: " + tag);
      }
      case  10 :{
        if ("layout/bottomsheet_storefinder_0".equals(tag)) {
          return new BottomsheetStorefinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_storefinder is invalid. Received: " + tag);
      }
      case  11 :{
        if ("layout/brochure_overflow_download_0".equals(tag)) {
          return new BrochureOverflowDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brochure_overflow_download is invalid. Received: " + tag);
      }
      case  12 :{
        if ("layout/brochure_overflow_tooltip_0".equals(tag)) {
          return new BrochureOverflowTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brochure_overflow_tooltip is invalid. Received: " + tag);
      }
      case  13 :{
        if ("layout/brochure_premium_item_0".equals(tag)) {
          return new BrochurePremiumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for brochure_premium_item is invalid. Received: " + tag);
      }
      case  14 :{
        if ("layout/cashback_offer_carousel_item_0".equals(tag)) {
          return new CashbackOfferCarouselItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cashback_offer_carousel_item is invalid. Received: " + tag);
      }
      case  15 :{
        if ("layout/cashback_offer_item_0".equals(tag)) {
          return new CashbackOfferItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for cashback_offer_item is invalid. Received: " + tag);
      }
      case  16 :{
        // dialog_gdpr has two resource variants, and the tag names the resource folder the
        // inflated view came from. Tags under layout-sw720dp and under the default layout folder
        // both get DialogGdprBinding (the app ships no sw720dp layout of its own). Both tests are exact string
        // matches that cannot both be true, so their order does not change the result. A tag from
        // any other folder, for example a new qualifier added to this layout, throws below.
        if ("layout-sw720dp/dialog_gdpr_0".equals(tag)) {
          return new DialogGdprBinding(component, view);
        }
        if ("layout/dialog_gdpr_0".equals(tag)) {
          return new DialogGdprBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gdpr is invalid. Received: " + tag);
      }
      case  17 :{
        if ("layout/error_layout_0".equals(tag)) {
          return new ErrorLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
      }
      case  18 :{
        if ("layout/favourite_suggested_publisher_item_0".equals(tag)) {
          return new FavouriteSuggestedPublisherItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for favourite_suggested_publisher_item is invalid. Received: " + tag);
      }
      case  19 :{
        if ("layout/fragment_blog_0".equals(tag)) {
          return new FragmentBlogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog is invalid. Received: " + tag);
      }
      case  20 :{
        if ("layout/fragment_favourite_list_0".equals(tag)) {
          return new FragmentFavouriteListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_list is invalid. Received: " + tag);
      }
      case  21 :{
        if ("layout/fragment_favourite_suggested_publisher_carousel_0".equals(tag)) {
          return new FragmentFavouriteSuggestedPublisherCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_suggested_publisher_carousel is invalid. Received: " + tag);
      }
      // Unlike dialog_gdpr, the two folders here yield different classes.
      // layout/fragment_gdpr_location_0 builds FragmentGdprLocationBindingImpl, and
      // layout-sw720dp/fragment_gdpr_location_0 builds FragmentGdprLocationBindingSw720dpImpl, so
      // the folder the view was inflated from picks the class. The two checks are exact and cannot
      // both match, so swapping them changes nothing.
      case  22 :{
        if ("layout/fragment_gdpr_location_0".equals(tag)) {
          return new FragmentGdprLocationBindingImpl(component, view);
        }
        if ("layout-sw720dp/fragment_gdpr_location_0".equals(tag)) {
          return new FragmentGdprLocationBindingSw720dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gdpr_location is invalid. Received: " + tag);
      }
      case  23 :{
        // As with dialog_gdpr, the sw720dp tag and the default-folder tag both map to
        // FragmentGdprSdkOptBinding. A variant without its own branch
        // here is rejected with IllegalArgumentException, even though the internal id is known.
        if ("layout-sw720dp/fragment_gdpr_sdk_opt_0".equals(tag)) {
          return new FragmentGdprSdkOptBinding(component, view);
        }
        if ("layout/fragment_gdpr_sdk_opt_0".equals(tag)) {
          return new FragmentGdprSdkOptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gdpr_sdk_opt is invalid. Received: " + tag);
      }
      case  24 :{
        if ("layout/fragment_help_center_0".equals(tag)) {
          return new FragmentHelpCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_center is invalid. Received: " + tag);
      }
      case  25 :{
        if ("layout/fragment_in_app_message_0".equals(tag)) {
          return new FragmentInAppMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_in_app_message is invalid. Received: " + tag);
      }
      case  26 :{
        if ("layout/fragment_interest_picker_0".equals(tag)) {
          return new FragmentInterestPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interest_picker is invalid. Received: " + tag);
      }
      case  27 :{
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  28 :{
        if ("layout/fragment_loyalty_card_login_0".equals(tag)) {
          return new FragmentLoyaltyCardLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loyalty_card_login is invalid. Received: " + tag);
      }
      case  29 :{
        if ("layout/fragment_manual_location_0".equals(tag)) {
          return new FragmentManualLocationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_location is invalid. Received: " + tag);
      }
      case  30 :{
        if ("layout/fragment_offer_details_0".equals(tag)) {
          return new FragmentOfferDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_offer_details is invalid. Received: " + tag);
      }
      case  31 :{
        if ("layout/fragment_overview_0".equals(tag)) {
          return new FragmentOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_overview is invalid. Received: " + tag);
      }
      case  32 :{
        if ("layout/fragment_report_wrong_store_data_0".equals(tag)) {
          return new FragmentReportWrongStoreDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_wrong_store_data is invalid. Received: " + tag);
      }
      case  33 :{
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  34 :{
        if ("layout/fragment_shopping_list_0".equals(tag)) {
          return new FragmentShoppingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list is invalid. Received: " + tag);
      }
      case  35 :{
        // fragment_shopping_list_empty_screen has a landscape variant. A tag from layout-land
        // and one from the default folder both yield FragmentShoppingListEmptyScreenBinding.
        if ("layout/fragment_shopping_list_empty_screen_0".equals(tag)) {
          return new FragmentShoppingListEmptyScreenBinding(component, view);
        }
        // Apart from the default folder, only layout-land is accepted. A tag for this layout from,
        // say, a sw720dp folder reaches the throw below.
        if ("layout-land/fragment_shopping_list_empty_screen_0".equals(tag)) {
          return new FragmentShoppingListEmptyScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_list_empty_screen is invalid. Received: " + tag);
      }
      case  36 :{
        if ("layout/fragment_storefinder_0".equals(tag)) {
          return new FragmentStorefinderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storefinder is invalid. Received: " + tag);
      }
      case  37 :{
        if ("layout/fragment_suggested_publisher_list_0".equals(tag)) {
          return new FragmentSuggestedPublisherListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggested_publisher_list is invalid. Received: " + tag);
      }
      case  38 :{
        if ("layout/fragment_tour_location_request_page_0".equals(tag)) {
          return new FragmentTourLocationRequestPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tour_location_request_page is invalid. Received: " + tag);
      }
      case  39 :{
        if ("layout/full_cover_brochure_item_0".equals(tag)) {
          return new FullCoverBrochureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for full_cover_brochure_item is invalid. Received: " + tag);
      }
      case  40 :{
        if ("layout/gdpr_adjust_section_0".equals(tag)) {
          return new GdprAdjustSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_adjust_section is invalid. Received: " + tag);
      }
      case  41 :{
        if ("layout/gdpr_appnexus_section_0".equals(tag)) {
          return new GdprAppnexusSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_appnexus_section is invalid. Received: " + tag);
      }
      case  42 :{
        if ("layout/gdpr_cookies_analysis_section_0".equals(tag)) {
          return new GdprCookiesAnalysisSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_cookies_analysis_section is invalid. Received: " + tag);
      }
      case  43 :{
        if ("layout/gdpr_cookies_internal_tracking_section_0".equals(tag)) {
          return new GdprCookiesInternalTrackingSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_cookies_internal_tracking_section is invalid. Received: " + tag);
      }
      case  44 :{
        if ("layout/gdpr_cookies_marketing_section_0".equals(tag)) {
          return new GdprCookiesMarketingSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_cookies_marketing_section is invalid. Received: " + tag);
      }
      case  45 :{
        if ("layout/gdpr_cookies_preferences_section_0".equals(tag)) {
          return new GdprCookiesPreferencesSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_cookies_preferences_section is invalid. Received: " + tag);
      }
      case  46 :{
        if ("layout/gdpr_cookies_remarketing_section_0".equals(tag)) {
          return new GdprCookiesRemarketingSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_cookies_remarketing_section is invalid. Received: " + tag);
      }
      case  47 :{
        if ("layout/gdpr_facebook_section_0".equals(tag)) {
          return new GdprFacebookSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_facebook_section is invalid. Received: " + tag);
      }
      case  48 :{
        if ("layout/gdpr_firebase_section_0".equals(tag)) {
          return new GdprFirebaseSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_firebase_section is invalid. Received: " + tag);
      }
      case  49 :{
        if ("layout/gdpr_localytics_section_0".equals(tag)) {
          return new GdprLocalyticsSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_localytics_section is invalid. Received: " + tag);
      }
      // 50 is the highest id this method can receive, because 51 already gives (51 - 1) / 50 = 1.
      case  50 :{
        if ("layout/gdpr_radar_section_0".equals(tag)) {
          return new GdprRadarSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_radar_section is invalid. Received: " + tag);
      }
    }
    // Every case above either returns or throws, so execution only gets here when internalId
    // matches no case label in this method.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, which getDataBinder sends here when (id - 1) /
   * 50 is 1. The cases follow the same pattern as bindLayoutsPart1: an exact tag match constructs
   * the binding, a known id with any other tag throws IllegalArgumentException, and an id without
   * a case label returns null.
   */
  private final ViewDataBinding bindLayoutsPart2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // 51 is the lowest id routed here. Moving this case to bindLayoutsPart1 without renumbering
      // the table entry would make the lookup return null.
      case  51 :{
        if ("layout/gdpr_zendesk_section_0".equals(tag)) {
          return new GdprZendeskSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gdpr_zendesk_section is invalid. Received: " + tag);
      }
      case  52 :{
        if ("layout/grid_item_page_0".equals(tag)) {
          return new GridItemPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_page is invalid. Received: " + tag);
      }
      case  53 :{
        if ("layout/home_activity_0".equals(tag)) {
          return new HomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
      }
      case  54 :{
        if ("layout/home_extra_menu_0".equals(tag)) {
          return new HomeExtraMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_extra_menu is invalid. Received: " + tag);
      }
      case  55 :{
        if ("layout/list_item_brochure_0".equals(tag)) {
          return new ListItemBrochureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_brochure is invalid. Received: " + tag);
      }
      case  56 :{
        if ("layout/list_item_brochure_placeholder_0".equals(tag)) {
          return new ListItemBrochurePlaceholderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_brochure_placeholder is invalid. Received: " + tag);
      }
      case  57 :{
        if ("layout/list_item_gallery_image_0".equals(tag)) {
          return new ListItemGalleryImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_image is invalid. Received: " + tag);
      }
      case  58 :{
        if ("layout/list_item_offer_buttons_0".equals(tag)) {
          return new ListItemOfferButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_buttons is invalid. Received: " + tag);
      }
      case  59 :{
        if ("layout/list_item_offer_deal_0".equals(tag)) {
          return new ListItemOfferDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_deal is invalid. Received: " + tag);
      }
      case  60 :{
        if ("layout/list_item_offer_gallery_0".equals(tag)) {
          return new ListItemOfferGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_gallery is invalid. Received: " + tag);
      }
      case  61 :{
        if ("layout/list_item_offer_header_text_0".equals(tag)) {
          return new ListItemOfferHeaderTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_header_text is invalid. Received: " + tag);
      }
      case  62 :{
        if ("layout/list_item_offer_linkout_0".equals(tag)) {
          return new ListItemOfferLinkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_linkout is invalid. Received: " + tag);
      }
      case  63 :{
        if ("layout/list_item_offer_medium_text_0".equals(tag)) {
          return new ListItemOfferMediumTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_medium_text is invalid. Received: " + tag);
      }
      case  64 :{
        if ("layout/list_item_offer_model_0".equals(tag)) {
          return new ListItemOfferModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_model is invalid. Received: " + tag);
      }
      case  65 :{
        if ("layout/list_item_offer_placeholder_0".equals(tag)) {
          return new ListItemOfferPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_placeholder is invalid. Received: " + tag);
      }
      case  66 :{
        if ("layout/list_item_offer_prices_0".equals(tag)) {
          return new ListItemOfferPricesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_prices is invalid. Received: " + tag);
      }
      case  67 :{
        if ("layout/list_item_offer_product_0".equals(tag)) {
          return new ListItemOfferProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_product is invalid. Received: " + tag);
      }
      case  68 :{
        if ("layout/list_item_offer_text_0".equals(tag)) {
          return new ListItemOfferTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_offer_text is invalid. Received: " + tag);
      }
      case  69 :{
        if ("layout/list_item_search_header_0".equals(tag)) {
          return new ListItemSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_header is invalid. Received: " + tag);
      }
      case  70 :{
        if ("layout/list_item_search_offer_list_0".equals(tag)) {
          return new ListItemSearchOfferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_offer_list is invalid. Received: " + tag);
      }
      case  71 :{
        if ("layout/list_item_sl_bookmark_item_0".equals(tag)) {
          return new ListItemSlBookmarkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sl_bookmark_item is invalid. Received: " + tag);
      }
      case  72 :{
        if ("layout/list_item_sl_filter_0".equals(tag)) {
          return new ListItemSlFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sl_filter is invalid. Received: " + tag);
      }
      case  73 :{
        if ("layout/list_item_sl_filters_0".equals(tag)) {
          return new ListItemSlFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sl_filters is invalid. Received: " + tag);
      }
      case  74 :{
        if ("layout/list_item_sl_footer_item_0".equals(tag)) {
          return new ListItemSlFooterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sl_footer_item is invalid. Received: " + tag);
      }
      case  75 :{
        if ("layout/list_item_sl_header_item_0".equals(tag)) {
          return new ListItemSlHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sl_header_item is invalid. Received: " + tag);
      }
      case  76 :{
        if ("layout/list_item_sl_offer_item_0".equals(tag)) {
          return new ListItemSlOfferItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sl_offer_item is invalid. Received: " + tag);
      }
      case  77 :{
        if ("layout/list_item_sl_text_item_0".equals(tag)) {
          return new ListItemSlTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sl_text_item is invalid. Received: " + tag);
      }
      case  78 :{
        if ("layout/location_group_item_0".equals(tag)) {
          return new LocationGroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_group_item is invalid. Received: " + tag);
      }
      case  79 :{
        if ("layout/location_item_0".equals(tag)) {
          return new LocationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
      }
      case  80 :{
        if ("layout/location_nearby_item_0".equals(tag)) {
          return new LocationNearbyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for location_nearby_item is invalid. Received: " + tag);
      }
      case  81 :{
        if ("layout/offer_item_0".equals(tag)) {
          return new OfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
      }
      case  82 :{
        // onboarding_gdpr, like dialog_gdpr, maps its default and sw720dp tags to
        // OnboardingGdprBinding. A tag from any other folder throws.
        if ("layout/onboarding_gdpr_0".equals(tag)) {
          return new OnboardingGdprBinding(component, view);
        }
        if ("layout-sw720dp/onboarding_gdpr_0".equals(tag)) {
          return new OnboardingGdprBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_gdpr is invalid. Received: " + tag);
      }
      case  83 :{
        if ("layout/onboarding_interests_0".equals(tag)) {
          return new OnboardingInterestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_interests is invalid. Received: " + tag);
      }
      case  84 :{
        if ("layout/opening_hours_0".equals(tag)) {
          return new OpeningHoursBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for opening_hours is invalid. Received: " + tag);
      }
      case  85 :{
        if ("layout/opening_hours_disclaimer_0".equals(tag)) {
          return new OpeningHoursDisclaimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for opening_hours_disclaimer is invalid. Received: " + tag);
      }
      case  86 :{
        if ("layout/premium_experience_item_0".equals(tag)) {
          return new PremiumExperienceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_experience_item is invalid. Received: " + tag);
      }
      case  87 :{
        if ("layout/privacy_dialog_0".equals(tag)) {
          return new PrivacyDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_dialog is invalid. Received: " + tag);
      }
      case  88 :{
        if ("layout/search_suggestion_item_0".equals(tag)) {
          return new SearchSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_suggestion_item is invalid. Received: " + tag);
      }
      case  89 :{
        if ("layout/shelf_banner_appnexus_0".equals(tag)) {
          return new ShelfBannerAppnexusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_banner_appnexus is invalid. Received: " + tag);
      }
      case  90 :{
        if ("layout/shelf_banner_appnexus_placeholder_0".equals(tag)) {
          return new ShelfBannerAppnexusPlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_banner_appnexus_placeholder is invalid. Received: " + tag);
      }
      case  91 :{
        if ("layout/shelf_feedback_tile_item_0".equals(tag)) {
          return new ShelfFeedbackTileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_feedback_tile_item is invalid. Received: " + tag);
      }
      case  92 :{
        if ("layout/shelf_fragment_0".equals(tag)) {
          return new ShelfFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_fragment is invalid. Received: " + tag);
      }
      case  93 :{
        if ("layout/shelf_pe_item_offer_0".equals(tag)) {
          return new ShelfPeItemOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_pe_item_offer is invalid. Received: " + tag);
      }
      case  94 :{
        if ("layout/shelf_rate_us_item_0".equals(tag)) {
          return new ShelfRateUsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_rate_us_item is invalid. Received: " + tag);
      }
      case  95 :{
        if ("layout/shelf_tab_fragment_0".equals(tag)) {
          return new ShelfTabFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_tab_fragment is invalid. Received: " + tag);
      }
      case  96 :{
        if ("layout/shelf_topic_item_0".equals(tag)) {
          return new ShelfTopicItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_topic_item is invalid. Received: " + tag);
      }
      case  97 :{
        if ("layout/dornetec_carousel_item_0".equals(tag)) {
          return new DornetecCarouselItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dornetec_carousel_item is invalid. Received: " + tag);
      }
      case  98 :{
        if ("layout/dornetec_item_0".equals(tag)) {
          return new DornetecItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dornetec_item is invalid. Received: " + tag);
      }
      case  99 :{
        if ("layout/toast_styled_0".equals(tag)) {
          return new ToastStyledBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toast_styled is invalid. Received: " + tag);
      }
      // Last id of this group: 100 gives (100 - 1) / 50 = 1, while 101 gives 2 and is built in
      // bindLayoutsPart3.
      case  100 :{
        if ("layout/topic_shelf_footer_0".equals(tag)) {
          return new TopicShelfFooterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_shelf_footer is invalid. Received: " + tag);
      }
    }
    // Reached only for an id from 51 to 100 with no case label; the table currently uses every id
    // in that range.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 104. The caller sends every id from 101 to 150 here, but
   * only 101 to 104 have a case, so a new table entry numbered 105 or higher also needs a case added in
   * this method.
   */
  private final ViewDataBinding bindLayoutsPart3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  101 :{
        if ("layout/topic_shelf_fragment_0".equals(tag)) {
          return new TopicShelfFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for topic_shelf_fragment is invalid. Received: " + tag);
      }
      case  102 :{
        if ("layout/list_item_seasonal_shelf_header_0".equals(tag)) {
          return new ListItemSeasonalShelfHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_seasonal_shelf_header is invalid. Received: " + tag);
      }
      case  103 :{
        if ("layout/seasonality_search_item_brochure_0".equals(tag)) {
          return new SeasonalitySearchItemBrochureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seasonality_search_item_brochure is invalid. Received: " + tag);
      }
      case  104 :{
        if ("layout/back_to_shelf_item_0".equals(tag)) {
          return new BackToShelfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for back_to_shelf_item is invalid. Received: " + tag);
      }
    }
    // Ids 105 to 150 end up here and return null while they have no case label.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. A tag that lacks the expected shape,
   * names no R.layout field, or names a layout outside the table gives 0, which callers read as no
   * layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A tag reads "layout[-qualifier]/<layout name>_0": the name's field in R.layout holds the id,
    // and only this module's data-binding layouts (those in the table) are answered.
    if (tag == null) {
      // A null tag returns 0 before any parsing, so indexOf is never called on null.
      return 0;
    }
    // The folder part, with or without a qualifier such as -sw720dp or -land, ends at the first
    // slash and is dropped.
    int slash = tag.indexOf('/');
    // lastIndexOf picks the underscore before the trailing index, so layout names that contain
    // underscores stay whole.
    int end = tag.lastIndexOf('_');
    // slash < 0 means there is no folder part. end <= slash means no underscore follows the slash:
    // for "layout/x", slash is 6 and lastIndexOf gives -1, so the result is 0. Without this check,
    // substring would throw StringIndexOutOfBoundsException for an end before slash + 1.
    if (slash < 0 || end <= slash) {
      return 0;
    }
    try {
      // For "layout/blog_item_0", slash is 6 and the last underscore is at 16, so the field name
      // is substring(7, 16) = "blog_item". getInt(null) reads the static field without an
      // instance. Because the qualifier is dropped, "layout-sw720dp/dialog_gdpr_0" and
      // "layout/dialog_gdpr_0" give the same id.
      int id = fr.taltatia.android.R.layout.class.getField(tag.substring(slash + 1, end)).getInt(null);
      // The resource id is returned only when the table has an internal id for it. Since
      // layoutIds.get yields 0 for unknown keys, any R.layout field outside the table, such as a
      // layout without data binding, gives 0.
      return layoutIds.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException, for a name R.layout lacks, and IllegalAccessException both extend
      // ReflectiveOperationException. A misspelt or foreign tag therefore gives 0 instead of an
      // exception.
      return 0;
    }
  }

  /**
   * Any id other than 0, negative ids included, returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The app's binding layouts declare no variables: only BR._all (0) has a name.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The data-binding library's baseAdapters mapper is returned as this module's only dependency,
    // so ids this mapper does not answer can be resolved through it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id and its inflated view into a binding. A layout missing from the
   * table returns null without reading the tag. A known layout with a null tag throws
   * RuntimeException, and one whose tag matches none of its accepted strings throws
   * IllegalArgumentException from the part method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the static table yields 0 here, and the > 0 test below depends on
    // internal ids starting at 1.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, so that view must carry the folder/name tag the
      // part methods compare against.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checking once here spares the part methods from handling a missing tag. It only applies
        // to layouts found in the table; unknown layouts never reach it.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per binding method
      switch((localizedLayoutId - 1) / 50) {
        // Worked through: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 1, id 100
        // gives 1, and id 104 gives 103 / 50 = 2. Subtracting 1 first keeps each multiple of 50 in
        // the lower group.
        case 0: {
          return bindLayoutsPart1(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindLayoutsPart2(component, view, localizedLayoutId, tag);
        }
        // Group 2 covers ids 101 to 150. An id of 151 or more gives 3 or higher, matches no case
        // and falls through to the null return.
        case 2: {
          return bindLayoutsPart3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts outside the table, for ids past the last group, and never after a part
    // method has thrown.
    return null;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array returns null before
   * the table is read, and a known layout whose first view has no tag throws RuntimeException.
   * Every other call returns null, so no layout in the table is built through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload. An unknown layout skips the tag check and
    // returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
