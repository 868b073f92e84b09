package com.taltatia.zenrorix.gcm

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.taltatia.common.log.Hipster
import com.taltatia.common.settings.UserSettings
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.json.JSONException
import org.json.JSONObject

private const val CRM_CHANNEL_ID = "crm"
private const val TICKER_CHANNEL_ID = "ticker"
private const val LL_OBJECT = "ll"
private const val PARAM_AN_MESSAGE = "message"
private const val PARAM_POPUP_URL = "popup"
private const val PARAM_DEEPLINK = "deeplink"
private const val PARAM_AN_TITLE = "title"
private const val PARAM_NOTIFICATION_ID = "notification_id"
private const val PARAM_NOTIFICATION_TYPE = "notification_type"
private const val CRM_ACTIVATED = "crm_activated"
private const val NOTIFICATION_ACTIVATED = "notification_activated"

class LocalyticsNotificationController(
        private val appName: String,
        private val imageLoader: ImageLoader,
        private val localyticsTracker: LocalyticsTracker,
        private val userSettings: UserSettings,
        @VisibleForTesting
        internal val schedulersProvider: SchedulersProvider
) {

    private fun displayNotificationUnless(condition: Boolean, block: () -> Unit) {
        if (!condition) {
            block.invoke()
        }
    }

    private fun getChannelId(data: Bundle): String {
        // Pushes with neither an icon nor an image URL go to the ticker channel, all others to
        // crm.
        return if (data.isFavoritesChannel()) TICKER_CHANNEL_ID else CRM_CHANNEL_ID
    }

    /**
     * Fetches the image (icon or richImage) from given URL or otherwise returns [EMPTY_BITMAP].
     * @param imageUrl Url from which to load the image
     * @return Single that emits the fetched image as [Bitmap] or in case of failure a non-null placeholder ([EMPTY_BITMAP]).
     */
    @VisibleForTesting
    internal fun getImage(imageUrl: String?): Single<Bitmap> {
        return if (imageUrl == null) {
            Single.just(EMPTY_BITMAP)
        } else {
            // A failed load becomes the placeholder, so one bad URL neither fails the zip nor
            // drops the notification.
            Single.fromCallable { imageLoader.getBitmap(imageUrl, false) }
                    .onErrorReturn { EMPTY_BITMAP }
        }
    }

    /**
     * Tries to get the request code (parameter "ca") from the notification data.
     * Returns default request code [1] if any error occurs.
     */
    private fun getRequestCode(data: Bundle): Int {
        return if (data.containsKey(LL_OBJECT)) {
            try {
                // Reads "ca" from the JSON string under "ll"; for {"ca": 42} the code is 42. A
                // missing key, a value that can't be read as an int, or malformed JSON throws
                // JSONException and falls back to 1.
                JSONObject(data.getString(LL_OBJECT, "{}")).getInt("ca")
            } catch (ex: JSONException) {
                1
            }
        } else {
            1
        }
    }

    /**
     * @return the icon if it is not [EMPTY_BITMAP], otherwise null
     */
    @VisibleForTesting
    internal fun icon(pair: Pair<Bitmap, Bitmap>): Bitmap? {
        // The placeholder is turned back into null so it is never shown as an icon.
        return pair.first.takeIf { it != EMPTY_BITMAP }
    }

    /**
     * Returns true if notification is not associated with an icon or content image url
     */
    private fun Bundle.isFavoritesChannel(): Boolean {
        return this.paramIcon() == null && this.paramImage() == null
    }

    @VisibleForTesting
    internal fun mapNotification(channelId: String, icon: Bitmap?, richImage: Bitmap?, data: Bundle): NotificationViewModel? {
        return data.run {
            val message = getString(PARAM_AN_MESSAGE)
            val popup = getString(PARAM_POPUP_URL)
            val deeplink = getString(PARAM_DEEPLINK)
            // The title falls back to the app name when the payload has none.
            val title = getCharSequence(PARAM_AN_TITLE, appName)
            val notificationId = getString(PARAM_NOTIFICATION_ID)
            val notificationType = getString(PARAM_NOTIFICATION_TYPE)

            // Message and deeplink are required; a null result makes the map step throw, so the
            // error is logged and the callback never runs.
            if (message != null && deeplink != null) {
                val requestCode = getRequestCode(this)
                NotificationViewModel(channelId = channelId, title = title, message = message, deeplink = deeplink, icon = icon, richImage = richImage, popup = popup, requestCode = requestCode, notificationId = notificationId, notificationType = notificationType)
            } else return null
        }
    }

    /**
     * Returns the [PARAM_ICON] parameter option for this instance of Localytics push payload data or null.
     */
    @VisibleForTesting
    internal fun Bundle.paramIcon(): String? = getString(PARAM_ICON)

    /**
     * Returns the [PARAM_IMAGE] parameter option for this instance of Localytics push payload data or null.
     */
    @VisibleForTesting
    internal fun Bundle.paramImage(): String? = getString(PARAM_IMAGE)

    /**
     * @return the rich image if it is not [EMPTY_BITMAP], otherwise null
     */
    @VisibleForTesting
    internal fun richImage(pair: Pair<Bitmap, Bitmap>): Bitmap? {
        return pair.second.takeIf { it != EMPTY_BITMAP }
    }

    /**
     * Unless notifications of the channel are disabled, loads the icon and the rich image on the io scheduler,
     * maps them together with the push data to a [NotificationViewModel] and hands it to [notificationCallback]
     * on the ui scheduler.
     *
     * @param data                 the push payload data.
     * @param notificationCallback receives the mapped [NotificationViewModel].
     */
    @SuppressLint("CheckResult")
    @VisibleForTesting
    private fun scheduleNotification(data: Bundle, notificationCallback: (NotificationViewModel) -> Unit) {
        val channelId = getChannelId(data)

        displayNotificationUnless(shouldNotDisplayNotification(channelId)) {
            // Both loads always emit, null URLs included, so the zip always combines two bitmaps.
            Single.zip(getImage(data.paramIcon()), getImage(data.paramImage()), BiFunction { icon: Bitmap, richImage: Bitmap -> Pair(icon, richImage) })
                    .map { pair ->
                        mapNotification(channelId, icon(pair), richImage(pair), data)
                                ?: throw IllegalArgumentException("NotificationViewModel is null")
                    }
                    .subscribeOn(schedulersProvider.io)
                    .observeOn(schedulersProvider.ui)
                    .subscribe(
                            { notification -> notificationCallback.invoke(notification) },
                            { throwable -> Hipster.e(throwable, "Could not map notification").send() }
                    )
        }
    }

    /**
     * A channel shows notifications only while its setting reads true: crm_activated for crm,
     * notification_activated for ticker.
     */
    private fun shouldNotDisplayNotification(channelId: String) =
            (channelId == CRM_CHANNEL_ID && !userSettings.readBooleanValue(CRM_ACTIVATED)) ||
                    (channelId == TICKER_CHANNEL_ID && !userSettings.readBooleanValue(NOTIFICATION_ACTIVATED))

    /**
     *
     * @param data the push payload data that was broadcast from Localytics.
     */
    fun processNotification(data: Bundle, notificationCallback: (NotificationViewModel) -> Unit) {
        // Receipt is tagged before the settings check, so pushes the user has disabled are still
        // counted.
        localyticsTracker.tagPushReceivedEvent(data)
        scheduleNotification(data, notificationCallback)
    }

    companion object {
        // Parameters
        private const val PARAM_ICON = "largeIcon"
        private const val PARAM_IMAGE = "ll_attachment_url"

        /**
         * Use a 1x1 Bitmap as placeholder for a missing image
         * */
        @VisibleForTesting
        internal val EMPTY_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
    }
}
