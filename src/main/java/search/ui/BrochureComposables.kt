/*
 * Wraps screen pieces with fixed sample inputs as composable lambdas that other code can pass as
 * slot content. Each property lambda calls one nested object's Content, and several of those
 * objects pass another property lambda to a Surface. That builds chains: brochureListContent ends
 * in EmptyState, surfaceIconContent in SuggestionsSection, surfaceTextContent in
 * EmptyResultContent, and emptySurfaceContent in ActionPrompt.
 */
package search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.brochure.search.SearchItem
import app.resources.StringRes
import app.theme.AppTheme
import app.theme.IconResources

internal object BrochureComposables {

    /**
     * Content is a RowScope extension, so it can only run inside a row's content lambda, which
     * likeButtonContent supplies.
     */
    internal object LikeButtonRowContent {
        @Composable
        fun RowScope.Content() {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Icon(
                    painter = painterResource(id = IconResources.HEART),
                    contentDescription = "Heart",
                )
                // The 8 dp start padding separates the label from the heart icon; copy keeps the
                // button typography and changes only its color.
                Text(
                    text = AnnotatedString(stringResource(id = StringRes.FAVORITE)),
                    modifier = Modifier.padding(start = 8.dp),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.button.copy(color = AppTheme.colors.textPrimary)
                )
            }
        }
    }

    internal object EmptyButtonContent {
        @Composable()
        fun Content() {
            ActionPrompt(
                onClick = { }
            )
        }
    }


    internal object EmptySurfaceContent {
        @Composable()
        fun ContentFn() {
            // emptyButtonContent is read when this composes, so the Surface shows
            // EmptyButtonContent's ActionPrompt.
            Surface(content = emptyButtonContent)
        }
    }

    internal object SurfaceButtonContent {
        @Composable()
        fun Content() {
            EmptyResultContent()
        }
    }

    internal object SurfaceContentWithBrochures {
        @Composable()
        fun Content() {
            Surface(content = surfaceButtonContent)
        }
    }

    internal object SurfaceTitleContent {
        @Composable
        fun Content() {
            // The query is "Shopmart" and there are three suggestion items, each built from three
            // strings; the click lambda has an empty body.
            SuggestionsSection(
                modifier = Modifier.fillMaxWidth(),
                query = "Shopmart",
                searchSuggestions = listOf(
                    SearchItem.SearchSuggestionItem(
                        "123",
                        "type1",
                        "shopmart"
                    ),
                    SearchItem.SearchSuggestionItem(
                        "1234",
                        "type2",
                        "dealsapp"
                    ),
                    SearchItem.SearchSuggestionItem(
                        "1235",
                        "type3",
                        "brot"
                    )
                ),
                onSuggestionClick = {

                }
            )
        }
    }

    internal object SurfaceIconContent {
        @Composable
        fun Content() {
            EmptyState()
        }
    }

    internal object SurfaceTitleContentLambda {
        @Composable
        fun Content() {
            // surfaceIconContent invokes this, which puts the suggestions section inside a
            // Surface.
            Surface(content = surfaceTitleContent)
        }
    }

    internal object SurfaceListContent {
        @Composable
        fun Content() {
            // The content resolves to SurfaceIconContent, so brochureListContent ends in
            // EmptyState inside a Surface.
            Surface(content = surfaceListContent)
        }
    }

    /**
     * Property names don't always match the object they call, so follow the call: for example,
     * surfaceIconContent runs SurfaceTitleContentLambda.
     */
    val brochureListContent = @Composable { SurfaceListContent.Content() }
    val surfaceListContent = @Composable { SurfaceIconContent.Content() }
    val surfaceIconContent = @Composable { SurfaceTitleContentLambda.Content() }
    val surfaceTitleContent = @Composable { SurfaceTitleContent.Content() }
    val surfaceTextContent = @Composable { SurfaceContentWithBrochures.Content() }
    val emptySurfaceContent = @Composable { EmptySurfaceContent.ContentFn() }
    val surfaceButtonContent = @Composable { SurfaceButtonContent.Content() }
    val emptyButtonContent = @Composable { EmptyButtonContent.Content() }
    /**
     * with(LikeButtonRowContent) brings the object into scope, so its member extension Content
     * runs on this lambda's RowScope receiver.
     */
    val likeButtonContent: @Composable RowScope.() -> Unit = { with(LikeButtonRowContent) { Content() } }
}
