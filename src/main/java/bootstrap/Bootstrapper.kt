package bootstrap

import android.content.Context
import com.taltatia.zenrorix.notifications.NotificationChannels

/**
 * Sets up what has to exist before the app's first screen: the notification channels, which the
 * system needs before any notification is posted.
 */
class Bootstrapper(private val context: Context) {

    fun bootstrap() {
        NotificationChannels(context)
    }
}
