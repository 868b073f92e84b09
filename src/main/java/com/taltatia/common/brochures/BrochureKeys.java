/*
 * Shared string keys and constant values for brochures: field and parameter names, image size
 * labels, page type labels for the screens that open a brochure, traffic-source tags, and integer
 * publisher type codes with matching names. Interface fields are implicitly public static final,
 * so callers read them as BrochureKeys.X, and each String is a compile-time constant inlined into
 * the code that uses it.
 */
package com.taltatia.common.brochures;

public interface BrochureKeys {
    String BROCHURE_ID = "id";
    String BROCHURE_TYPE = "type";
    String BROCHURE_TITLE = "title";
    String BROCHURE_PUBLISHER_ID = "publisherId";
    String BROCHURE_VALID_FROM = "validFrom";
    String BROCHURE_VALID_UNTIL = "validUntil";
    String BROCHURE_RETAILER_ID = "retailerId";
    String BROCHURE_PAGES = "pages";
    String BROCHURE_PAGE_COUNT = "pageCount";
    String BROCHURE_LIST_JSON_KEY = "brochures";
    String BROCHURE_DISTANCE = "minDistance";
    String BROCHURE_PUBLISHER_NAME = "publisherName";
    String BROCHURE_RETAILER_NAME = "retailerName";
    String BROCHURE_PUBLISHER_TYPE = "publisherType";
    String BROCHURE_QUERY_TYPE = "brochureQueryType";
    String BROCHURE_QUERY_LABEL = "brochureQueryLabel";
    String BROCHURE_QUERY = "query";
    String BROCHURE_OFFER_ID = "offerId";
    String BROCHURE_MALL_ID = "mallId";
    String BROCHURE_SEARCH_ID = "searchId";
    String BROCHURE_PAGE = "page";
    String BROCHURE_PREVIEW_URLS = "previewUrls";

    String BROCHURE_PREVIEW_URL = "previewUrl";
    String IMAGE_ZOOM = "zoom";
    String IMAGE_ZOOM_LARGE = "zoomLarge";
    String IMAGE_NORMAL = "normal";
    String IMAGE_MEDIUM = "medium";

    String IMAGE_IPAD_PREVIEW = "ipadPreview";
    String IMAGE_IPAD_FULLSCREEN = "ipadFullscreen";
    String IMAGE_IPHONE_FULLSCREEN = "iphoneFullscreen";

    /**
     * IMAGE_IPAD_PREVIEW and PAGE_IPAD_PREVIEW hold the same text, ipadPreview, so a lookup by
     * value cannot tell which of the two was meant.
     */
    String PAGE_IPAD_PREVIEW = "ipadPreview";
    String PAGE_TYPE = "pageType";

    /**
     * PAGE_TYPE_DEFAULT and PAGE_TYPE_OFFER share the value Offers, so falling back to the default
     * yields the same label as an offers page; likewise PAGE_TYPE_STORES_MAP and
     * PAGE_TYPE_RETAILERS_STORES_MAP both equal RetailerStoresMapScreen.
     */
    String PAGE_TYPE_DEFAULT = "Offers";
    String PAGE_TYPE_OFFER = "Offers";
    String PAGE_TYPE_STORES = "Stores";
    String PAGE_TYPE_STORES_MAP = "RetailerStoresMapScreen";
    String PAGE_TYPE_RETAILERS = "PublishersScreen";
    String PAGE_TYPE_RETAILERS_STORES_MAP = "RetailerStoresMapScreen";
    String PAGE_TYPE_SEARCH = "Search";
    String PAGE_TYPE_CATEGORIES = "Categories";
    String PAGE_TYPE_FAVORITES = "Ticker";
    String PAGE_TYPE_DEEPLINK = "External";
    String PAGE_TYPE_DEEPLINK_BANNER = "OffersBanner";
    String PAGE_TYPE_WIDGET = "HomeAndroidWidget";
    String PAGE_TYPE_LPD = "LastPageDisplay";
    String PAGE_TYPE_ONBOARDING = "OnBoarding";
    String PAGE_TYPE_SHOPPING_LIST_SEARCH = "WishListScreen";
    String PAGE_TYPE_SINGLE_NOTIFICATION = "SingleNotification";
    String PAGE_TYPE_MULTINOTIFICATION = "MultiNotification";
    String PAGE_TYPE_FAVOURITEN_EMPTY = "FavoritenEmptyView";
    String PAGE_TYPE_SHOPPINGLIST_EMPTY = "ShoppingListEmptyView";
    String PAGE_TYPE_BV_NEXT = "QuameBexNext";
    String PAGE_TYPE_BV_SCROLLING = "BV-InfiniteScrolling";
    String PAGE_TYPE_BV_PREMIUM_EXPERIENCE_PANEL = "PremiumExperiencePanel";
    String PAGE_TYPE_SMARTLINK = "Smartlink";
    String PAGE_TYPE_SHOPPING_LIST_NOTIFICATION = "ShoppingPlannerNotification";
    /**
     * Unlike most labels here this value is lower snake_case, and string comparison is
     * case-sensitive, so matches against it must keep this exact spelling.
     */
    String PAGE_TYPE_SHOPPING_LIST_CLIPPING = "shopping_planner";
    String PAGE_TYPE_PREMIUM_EXPERIENCE = "Shelf-PremiumCard";
    String PAGE_TYPE_PREMIUM_EXPERIENCE_OFFER = "Shelf-PremiumCard-Offer";
    String CONTENT_ORIGIN = "contentOrigin";

    String BROCHURE_IS_DYNAMIC = "isDynamic";
    String BROCHURE_CAME_FROM = "cameFrom";
    String BROCHURE_REFERRER = "referrer";
    String TRAFFIC_SOURCE_STOREFINDER = "StoreFinder";
    String TRAFFIC_SOURCE_BROCHURE_VIEWER = "QuameBex";
    String BROCHURE_SOURCE_FEATURE = "source_feature";
    String BROCHURE_SOURCE_PLACEMENT = "source_placement";
    String BROCHURE_SOURCE_ELEMENT = "source_element";
    String BROCHURE_SOURCE_AD_FORMAT = "source_ad_format";

    String OFFER_PLACEMENT_ORIGIN = "placementOrigin";
    String OFFER_AD_FORMAT_ORIGIN = "adFormatOrigin";


    String OTHERS = "OTHERS";
    String IS_OFFER_CLICK_TRACKED = "isOfferClickTracked";

    String SHELF_POSITION_QUERY = "shelfPosition";

    String BROCHURE_VALID_HIDE_VALIDITY = "hideValidity";
    String BROCHURE_DIRECT_BROCHURE_PAGE_URL = "directBrochurePageUrl";

    /**
     * Publisher type codes are retailer 0, manufacturer 1, mall 2 and other -1. Only the first
     * three have a name constant below, so mapping a code to a name has no text for
     * PUBLISHER_TYPE_OTHER.
     */
    int PUBLISHER_TYPE_MANUFACTURER = 1;
    int PUBLISHER_TYPE_RETAILER = 0;
    int PUBLISHER_TYPE_OTHER = -1;
    int PUBLISHER_TYPE_MALL = 2;
    String PUBLISHER_TYPE_RETAILER_NAME = "RETAILER";
    String PUBLISHER_TYPE_MANUFACTURER_NAME = "MANUFACTURER";
    String PUBLISHER_TYPE_MALL_NAME = "MALL";
}
