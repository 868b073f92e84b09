package unread

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brochure9.BrochureId
import app.destinations.favorites.BrochureRepository
import org.koin.compose.koinInject

/**
 * Shows the unread dot of a brochure card while the brochure is among the user's favorites'
 * brochures not seen yet; the dot goes away once the brochure is acknowledged.
 */
@Composable
fun trackBrochureRead(brochureId: BrochureId) {
    val repository: BrochureRepository = koinInject()
    // The stored acknowledged flag: false for a favorite's brochure not seen yet, true once seen,
    // null for a brochure that no favorite holds.
    val acknowledged by remember(brochureId) {
        repository.observeBrochureFavorite(brochureId.stringId)
    }.collectAsState(initial = null)
    if (acknowledged == false) {
        Box(
            modifier = Modifier
                .padding(4.dp)
                .size(8.dp)
                .background(MaterialTheme.colorScheme.primary, CircleShape)
        )
    }
}
