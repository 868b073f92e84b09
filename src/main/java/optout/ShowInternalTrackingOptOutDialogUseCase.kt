package optout

import android.content.Context
import app.brochure9.Favoritable
import app.favorites2.FavoriteAdder
import app.impression.ImpressionSection
import app.settings.AppSettings
import com.taltatia.zenrorix.navigation.dialog.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shown when a favorite is tapped while internal tracking is opted out: confirming opts the user
 * back in and then adds the favorite; cancelling leaves both unchanged.
 */
class ShowInternalTrackingOptOutDialogUseCase(
    private val appSettings: AppSettings,
    private val addFavoriteUseCase: FavoriteAdder,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun show(context: Context, favorable: Favoritable, favorableName: String?, source: ImpressionSection) {
        withContext(Dispatchers.Main) {
            DialogHelper.showOptedOutDialog(
                context,
                { _, _ ->
                    appSettings.tracking.isTrackingOptOut = false
                    scope.launch { addFavoriteUseCase.addFavorite(favorable, source.key) }
                },
                null,
                { },
            )
        }
    }
}
