/*
 * Holds two composable lambdas as reassignable properties of a singleton object. One previews
 * retailerFilterPanel with sample data. The other draws a no-results block: an image followed by a
 * title text and a message text.
 */
package search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filter.dialogs.DrawableIds
import app.search5.RetailerFilterType
import resources.StringRes
import theme.AppTheme

object ComposableSingletons {
    /**
     * The sample list has two retailers: one unselected, one selected, neither favorited. The
     * isMyFavoritesItem predicate returns false for every call.
     */
    var PreviewStoreList: @Composable () -> Unit = {
        retailerFilterPanel(
            retailerFilterList = listOf(
                RetailerFilterType("Lidl", "DE-1024", isSelected = false, isFavorited = false),
                RetailerFilterType("REWE", "DE-2048", isSelected = true, isFavorited = false),
            ),
            isMyFavoritesItem = { false }
        )
    }

    /**
     * The LazyItemScope receiver means this can only run inside a lazy list item. The image and
     * both texts are emitted straight into that scope, with no container of their own.
     * ContentScale.None draws the image at its intrinsic size without scaling. Both texts get 16dp
     * padding on start, top and end, and none at the bottom.
     */
    var NoResultsItem: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = DrawableIds.noResults),
            contentDescription = "No results found",
            contentScale = ContentScale.None
        )
        Text(
            text = stringResource(StringRes.noResultsTitle),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
        Text(
            text = stringResource(StringRes.noResultsMessage),
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
    }
}
