/*
 * Runs view tracking for one brochure session. initTrackView posts an init request and, on
 * success, stores the returned BrochureViewTrackingInfo, notifies the optional callback, sends the
 * enter event and fires the enter URLs. The public track methods then send named events tagged
 * with the stored click uuid, while page turns and exit also call external URLs after filling in
 * their placeholders. Track calls do nothing until that info, with a non-null close url, is set by
 * initTrackView or restoreBrochureViewTrackingInfo. installationManager and locationHelper are
 * field-injected and must be set before initTrackView runs.
 */
package com.taltatia.zenrorix.tracking.internal;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.UserLocation;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.repository.tracking.ViewTrackingRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.google_analytics.GoogleAnalyticsManager;
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdHelper;

import io.reactivex.Single;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class ViewTrackingManager {

    /**
     * Event names passed as the first argument of viewTrackingRepository.track; each track method
     * sends exactly one of them.
     */
    private final static String STAT_ENTER_VIEW = "statEnterView";
    private final static String STAT_EXIT_VIEW = "statExitView";
    private final static String STAT_ZOOM_IN = "statZoomIn";
    private final static String STAT_ZOOM_OUT = "statZoomOut";
    private final static String STAT_PAGE_TURN = "statPageTurn";
    private final static String STAT_PRODUCT_CLICK = "statProductClick";
    private final static String STAT_PRODUCT_CLICK_OUT = "statProductClickOut";

    /**
     * retry(RETRY_TIMES) resubscribes after each of up to five failures, so every request chain
     * gets at most six attempts before its error handler runs.
     */
    private final static int RETRY_TIMES = 5;

    private final ViewTrackingRepository viewTrackingRepository;
    /**
     * Stays null until initTrackView succeeds or a restore sets it; while it is null, track and
     * the external URL sends return without doing anything.
     */
    private BrochureViewTrackingInfo brochureViewTrackingInfo;
    private final String sourceType;
    /**
     * Only trackPageTurnTo checks this flag; zoom, click and exit events are sent regardless.
     */
    private boolean ignorePageTurnEvents;
    /**
     * Optional listener told when the init response has been stored. After removeCallback clears
     * it, a late response still stores its info but notifies nobody.
     */
    private TrackingInitEventCallback callback;
    private final GoogleAnalyticsManager googleAnalyticsManager;
    private final SchedulersProvider schedulersProvider;

    /**
     * Filled after construction by ViewTrackingManager_MembersInjector, so it is null inside the
     * constructor and in any instance built without injection.
     */
    @Inject
    InstallationManager installationManager;

    /**
     * Read only in initTrackView; a null user location there aborts the init.
     */
    @Inject
    LocationHelper locationHelper;

    public ViewTrackingManager(final Context context, final GoogleAnalyticsManager googleAnalyticsManager,
                        final ViewTrackingRepository viewTrackingRepository, final SchedulersProvider schedulersProvider) {
        this.googleAnalyticsManager = googleAnalyticsManager;

        this.viewTrackingRepository = viewTrackingRepository;
        // The app's package name, used as the source type whenever initTrackView gets a null or
        // empty deviceType.
        this.sourceType = context.getPackageName();
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Sets the session info directly, so later track calls use its click uuid without a new init.
     * Passing null turns those calls back into no-ops.
     */
    public void restoreBrochureViewTrackingInfo(BrochureViewTrackingInfo brochureViewTrackingInfo) {
        this.brochureViewTrackingInfo = brochureViewTrackingInfo;
    }

    public BrochureViewTrackingInfo getBrochureViewTrackingInfo() {
        return brochureViewTrackingInfo;
    }

    /**
     * Returns "" only when no info is held; held info with a null uuid yields null.
     */
    public String getBrochureClickUuid() {
        if (brochureViewTrackingInfo == null) {
            return "";
        }
        return brochureViewTrackingInfo.getBrochureClickUuid();
    }

    /**
     * @return Brochure close action url with the parameter "dv=03" appended, an empty string if the url is empty,
     * or null if no url is available.
     */
    public String getBrochureCloseActionUrl() {
        // initTrackView stores "" rather than null when the response lacks a uuid or close url, so
        // after such an init this method returns "" and not null.
        if (this.brochureViewTrackingInfo != null && this.brochureViewTrackingInfo.getBrochureCloseActionUrl() != null) {
            final String brochureCloseActionUrl = brochureViewTrackingInfo.getBrochureCloseActionUrl();
            if (brochureCloseActionUrl.isEmpty()) {
                return "";

            }
            // Ändert den brochureCloseAction url
            // queue param dv=03 muss gesetzt sein
            // brochureCloseAction url enthält schon Parameter dann '&dv=03'

            if (brochureCloseActionUrl.contains("?")) {
                // For example, "/close?x=1" becomes "/close?x=1&dv=03", while "/close" takes the
                // branch below and becomes "/close?dv=03".
                return brochureCloseActionUrl.concat("&dv=03");
            }
            // Wenn noch keine Parameter vor handen
            return brochureCloseActionUrl.concat("?dv=03");
        }
        return null;
    }

    public void trackPageTurnTo(final int actualPageCount, final int targetPage, final int totalPages,
                                boolean isFullViewMode) {
        // Sends only for a real page change within totalPages while page turns are not ignored.
        // For example, actualPageCount 3, targetPage 4 and totalPages 10 send statPageTurn with
        // label "4", but targetPage 3 from page 3, or targetPage 11, sends nothing.
        if (targetPage != actualPageCount && actualPageCount <= totalPages && targetPage <= totalPages && !ignorePageTurnEvents) {
            track(STAT_PAGE_TURN, String.valueOf(targetPage), isFullViewMode);
            // This runs even when track dropped the event, since submitAdditionalTrackingForPage
            // checks only that the info and its page-turn list exist, not the close url.
            submitAdditionalTrackingForPage(targetPage);
        }
    }

    public void trackZoomInForPage(final int page, boolean isFullViewMode) {
        track(STAT_ZOOM_IN, String.valueOf(page), isFullViewMode);
    }

    public void trackZoomOutForPage(final int page, boolean isFullViewMode) {
        track(STAT_ZOOM_OUT, String.valueOf(page), isFullViewMode);
    }

    /**
     * Sends statExitView, then the external exit URLs with their ${page} placeholder set to 0
     * rather than to this page.
     */
    public void trackExitViewFromPage(int page, boolean isFullViewMode) {
        track(STAT_EXIT_VIEW, String.valueOf(page), isFullViewMode);
        sendExternalExitTrackingRequests();
    }

    public void trackProductOverlayClick(long productId, boolean isFullViewMode) {
        track(STAT_PRODUCT_CLICK, String.valueOf(productId), isFullViewMode);
    }

    public void trackProductOverlayExternalLinkClick(long productId, boolean isFullViewMode) {
        track(STAT_PRODUCT_CLICK_OUT, String.valueOf(productId), isFullViewMode);
    }

    public void removeCallback() {
        this.callback = null;
    }

    public void ignorePageTurnEvents() {
        this.ignorePageTurnEvents = true;
    }

    public void stopIgnoringPageTurnEvents() {
        this.ignorePageTurnEvents = false;
    }

    /**
     * Package-private; set it before initTrackView so the callback can fire when the response
     * arrives.
     */
    void setTrackingInitEventCallback(final TrackingInitEventCallback callback) {
        this.callback = callback;
    }

    /**
     * The request runs asynchronously, so this returns before any info is stored, and track calls
     * made right after it are dropped.
     */
    void initTrackView(long brochureId, int initPage, double touchLat, double touchLng, String trackingType, boolean mIsFullViewMode,
                       String deviceType, final String appTrackingCampaign) {

        Hipster.d("initTrackView lat: %f, lng: %f", touchLat, touchLng);
        UserLocation userLocation = locationHelper.getUserLocation();

        // Without a location no request is sent and the stored info stays unchanged, so tracking
        // stays off unless a restore sets it.
        if (userLocation == null) {
            Hipster.e("Can not init view tracking, due to location is null");
            return;
        }

        // The deviceType argument is sent as the source type, while the installation's own device
        // type goes in the first position.
        viewTrackingRepository.initTrackView(
                installationManager.getDeviceType(), String.valueOf(brochureId),
                deviceType != null && !deviceType.isEmpty() ? deviceType : getSourceType(),
                trackingType, String.valueOf(initPage),
                installationManager.getInstallationOrSessionId(),
                String.valueOf(touchLat), String.valueOf(touchLng),
                String.valueOf(userLocation.getLatitude()), String.valueOf(userLocation.getLongitude()),
                appTrackingCampaign
        ).retry(RETRY_TIMES)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.io())
                .flatMap(response -> {
                    final String brochureClickUuid = response.getBrochureClickUuid();
                    String actionUrl = "";
                    // The close url is kept only when the response also carries a non-empty click
                    // uuid. In every other case actionUrl stays "", which is non-null and so still
                    // lets track pass its null check.
                    if (brochureClickUuid != null && !brochureClickUuid.isEmpty()) {
                        final BrochureCloseAction brochureCloseAction = response.getBrochureCloseAction();
                        if (brochureCloseAction != null && brochureCloseAction.getUrl() != null && !brochureCloseAction.getUrl().isEmpty()) {
                            actionUrl = brochureCloseAction.getUrl();
                        }
                    }
                    // Single.just inside flatMap acts as a plain map; the response lists are
                    // handed over as they are, possibly null.
                    return Single.just(new BrochureViewTrackingInfo(actionUrl,
                            response.getAdditionalTrackingUrlOnExit(),
                            response.getAdditionalTrackingUrlOnPageTurn(),
                            response.getAdditionalTrackingUrlOnEnter(),
                            brochureClickUuid));
                })
                .subscribe(
                        brochureViewTrackingInfo -> {
                            // Runs on the io scheduler, so the field is written from that thread.
                            this.brochureViewTrackingInfo = brochureViewTrackingInfo;
                            Hipster.d(this.brochureViewTrackingInfo.toString());
                            // The callback fires even when no uuid came back, and before the enter
                            // event is sent.
                            if (this.callback != null) {
                                callback.onViewInitEventSent();
                            }

                            final String brochureClickUuid = this.brochureViewTrackingInfo.getBrochureClickUuid();

                            // statEnterView goes out only with a non-empty uuid, because track
                            // itself would otherwise send it with an empty or null uuid.
                            if (brochureClickUuid != null && !brochureClickUuid.isEmpty()) {
                                trackEnterView(initPage, mIsFullViewMode);
                            }

                            // Enter URLs fill ${page} with initPage and are sent even when the
                            // uuid is missing.
                            final List<String> additionalTrackingUrls = brochureViewTrackingInfo.getAdditionalTrackingUrlOnEnter();
                            if (additionalTrackingUrls != null && !additionalTrackingUrls.isEmpty()) {
                                sendAdditionalTrackingForOnEnterEvent(additionalTrackingUrls, initPage);
                            }
                        },
                        error -> Hipster.e(error, "Something went wrong either sending tracking init or parsing the response.").send()
                );
    }

    /**
     * Fires one independent request per URL; a failure in one does not stop the others.
     */
    private void sendAdditionalTrackingForOnEnterEvent(final List<String> additionalTrackingUrls, int page) {
        for (String url : additionalTrackingUrls) {
            sendTrackingRequest(replaceExternalTrackingPlaceholders(url, page));
        }
    }

    private void submitAdditionalTrackingForPage(final int page) {

        // Guards on the page-turn list, not on the close url as track does.
        if (brochureViewTrackingInfo == null || brochureViewTrackingInfo.getAdditionalTrackingUrlOnPageTurnList() == null) {
            return;
        }

        final List<String> additionalTrackingUrlOnPageTurnList = brochureViewTrackingInfo.getAdditionalTrackingUrlOnPageTurnList();
        if (additionalTrackingUrlOnPageTurnList.isEmpty()) {
            Hipster.d("additionalTrackingUrlOnPageTurnList is empty");
            return;
        }

        for (String url : additionalTrackingUrlOnPageTurnList) {
            sendTrackingRequest(replaceExternalTrackingPlaceholders(url, page));
        }
    }

    /**
     * Fire-and-forget: the repository call is subscribed on the io scheduler, and errors are only
     * logged and counted through googleAnalyticsManager, never passed back to the caller.
     */
    private void track(final String event, final String label, final boolean isFullViewMode) {
        // A null close url counts as not initialized; initTrackView always passes a non-null
        // string for it.
        if (brochureViewTrackingInfo == null || brochureViewTrackingInfo.getBrochureCloseActionUrl() == null) {
            Hipster.e("brochureViewTrackingInfo or brochureCloseActionUrl is null");
            return;
        }

        // For example, a normal-view zoom on page 2 sends label "2", mode "1" and a random value
        // such as "<millis>-537".
        viewTrackingRepository.track(event, brochureViewTrackingInfo.getBrochureClickUuid(),
                String.valueOf(label), getPageViewMode(isFullViewMode),
                getRandomTimeValue())
                .retry(RETRY_TIMES)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.io())
                .subscribe(
                        () -> {
                        },
                        error -> {
                            final String errorEventLabel = "Failed sending tracking request. ";
                            // Reports under category "Error" with the failed event name as label;
                            // the URL-based sends use the same action with the URL as label.
                            googleAnalyticsManager.trackEvent("Error", "AdditionalTrackingError", event, null);
                            Hipster.e(error, errorEventLabel);
                        }
                );
    }

    private void sendExternalExitTrackingRequests() {

        // Same gate as track, so exit URLs go out only after an init or restore that set a
        // non-null close url.
        if (brochureViewTrackingInfo == null || brochureViewTrackingInfo.getBrochureCloseActionUrl() == null) {
            return;
        }

        final List<String> trackingUrls = brochureViewTrackingInfo.getBrochureExitExternalTrackingUrls();
        if (trackingUrls == null || trackingUrls.isEmpty()) {
            return;
        }

        for (final String url : trackingUrls) {
            sendTrackingRequest(replaceExternalTrackingPlaceholders(url));
        }
    }

    private void sendTrackingRequest(final String url) {

        // Each call creates its own subscription, and the returned Disposable is not kept.
        viewTrackingRepository.callExternal(url)
                .retry(RETRY_TIMES)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.io())
                .subscribe(
                        () -> Hipster.d("Completed external tracking " + url),
                        error -> {
                            googleAnalyticsManager.trackEvent("Error", "AdditionalTrackingError", url, null);
                            Hipster.e(error, "Failed sending tracking request. ");
                        }
                );
    }

    private void trackEnterView(final int page, boolean isFullViewMode) {
        track(STAT_ENTER_VIEW, String.valueOf(page), isFullViewMode);
    }

    private String getSourceType() {
        return this.sourceType;
    }

    /**
     * Produces "<currentTimeMillis>-<n>" with n from 1 to 1000: Math.random() is below 1, so
     * (int)(Math.random()*1000) lies in 0..999 before the +1.
     */
    private String getRandomTimeValue() {
        return String.valueOf(System.currentTimeMillis()) + "-" + String.valueOf(((int) (Math.random() * 1000)) + 1);
    }

    /**
     * Used for exit URLs, where ${page} becomes "0".
     */
    private String replaceExternalTrackingPlaceholders(String url) {
        return replaceExternalTrackingPlaceholders(url, 0);
    }

    /**
     * Replaces every occurrence of each known placeholder. The five user-id spellings all get the
     * installation or session id, or "" when that is null.
     */
    private String replaceExternalTrackingPlaceholders(String url, int page) {
        String userId = this.installationManager.getInstallationOrSessionId();
        if (userId == null) {
            userId = "";
        }
        String advertisingId = GoogleAdvertiserIdHelper.getInstance().getAdvertiserId();
        // Example: with page 4, "/t?p=${page}&x=${other}" becomes "/t?p=4&x=", because the final
        // regex lazily matches each remaining ${...} on its own and removes it. The two
        // random-integer spellings get separate values from 0 up to Integer.MAX_VALUE - 1.
        return url
                .replace("${page}", String.valueOf(page)).replace("${userident}", userId)
                .replace("${userIdent}", userId).replace("${User_ID}", userId)
                .replace("${UDID}", userId).replace("${userID}", userId)
                .replace("${advertisingId}", advertisingId)
                .replace("${timestamp}", String.valueOf(System.currentTimeMillis()))
                .replace("${randominteger}", String.valueOf(new Random().nextInt(Integer.MAX_VALUE)))
                .replace("${randomInteger}", String.valueOf(new Random().nextInt(Integer.MAX_VALUE)))
                .replace("${platform}", "app")
                // In Fällen, die nicht existieren, sollte wenigstens alles leer ersetzt werden.
                .replaceAll("\\$\\{.*?\\}", "");
    }

    /**
     * "0" marks full view mode and "1" any other mode in the page view mode sent with each event.
     */
    private String getPageViewMode(final boolean isFullViewMode) {
        if (isFullViewMode) {
            return "0";
        }
        return "1";
    }

    /**
     * Implemented by callers of setTrackingInitEventCallback to learn when the init response has
     * been stored.
     */
    public interface TrackingInitEventCallback {
        void onViewInitEventSent();
    }

}
