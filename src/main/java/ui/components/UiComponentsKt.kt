/*
 * Shared Compose controls whose colours and type styles are read from AppTheme on every
 * composition: text helpers, buttons, checkbox and radio controls, a top bar, a search field and a
 * settings row. TopBar and LeadingIconButton draw their icons through ActionIconButton, and
 * SettingsRow is built from TitleText, SmallText and RadioOption. SearchField is the only stateful
 * piece. The caller owns the text, while the field remembers selection, composition and the last
 * text it saw. It calls onValueChange only when the text itself differs, not when just the cursor
 * or composition moves.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.IconResources

/**
 * In this file it clips the SearchField leading icon, so the click ripple of that icon stays
 * inside 4 dp rounded corners.
 */
val cornerShape4 = RoundedCornerShape(4.dp)

@Composable
private fun SmallText(s: String?) {
    // A null subtitle renders nothing, so SettingsRow can pass an optional subtitle without
    // leaving an empty Text in its column.
    s ?: return

    AppTheme.let { theme: AppTheme ->
        Text(
            s,
            style = theme.typography.labelSmall.copy(color = theme.colors.onSurfaceVariant)
        )
    }
}

@Composable
private fun TitleText(s: String) {
    AppTheme.let { theme: AppTheme ->
        Text(
            AnnotatedString(s),
            style = theme.typography.titleLarge.copy(color = theme.colors.onSurface)
        )
    }
}

@Composable
fun SettingsCheckbox(onCheckedChange: (Boolean) -> Unit, checked: Boolean) {
    val theme: AppTheme = AppTheme
    Checkbox(
        checked = checked,
        onCheckedChange = { onCheckedChange(it) },
        colors = CheckboxDefaults.colors(
            checkedColor = theme.colors.primary,
            uncheckedColor = theme.colors.onSurfaceVariant
        )
    )
}

@Composable
fun ClickableText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Resolves to the foundation ClickableText because the text is an AnnotatedString. The
    // character offset that it passes to its callback is dropped, so a tap anywhere in the text
    // calls onClick the same way.
    ClickableText(text = AnnotatedString(text), modifier = modifier, style = style, onClick = {
        onClick.invoke()
    })
}

@Composable
fun Divider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, color = AppTheme.colors.outline)
}

@Composable
fun ActionIconButton(
    icon: ActionIcon
) {
    // The action is nullable; with a null action the button still shows and takes taps but does
    // nothing.
    IconButton(onClick = { icon.action?.invoke() }) {
        Icon(
            painter = painterResource(icon.resId),
            contentDescription = null,
            tint = AppTheme.colors.onSurface
        )
    }
}

@Composable
fun TintedImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    filter: ColorFilter? = null,
    scale: ContentScale = ContentScale.None
) {
    // With the default ContentScale.None the painter is drawn at its own size, centred in whatever
    // space the modifier gives it.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = scale,
        colorFilter = filter
    )
}

@Composable
fun PrimaryButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary)
    // Both default and pressed elevation are zero, so the button stays flat when tapped.
    // defaultMinSize sets 48 dp only as a floor, so a caller's modifier can still make it taller.
    Button(
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(30.dp),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        onClick = onClick,
    ) {
        Text(
            text = AnnotatedString(text),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge.copy(color = AppTheme.colors.onPrimary)
        )
    }
}

@Composable
fun RadioOption(selected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = AppTheme.colors.primary,
        unselectedColor = AppTheme.colors.onSurfaceVariant,
    )
    RadioButton(
        selected = selected,
        onClick = { onClick() },
        modifier = modifier,
        colors = colors,
    )
}

@Composable
fun OutlinedTextButton(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = AppTheme.typography.labelMedium,
    color: Color = AppTheme.colors.outlineVariant,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    content: (@Composable (RowScope.() -> Unit))? = null,
    onClick: () -> Unit
) {
    // The height is fixed at 48 dp after the caller's modifier. The same colour is used for the
    // border and the label, and the optional content runs in the button's RowScope before the
    // text, for example as a leading icon.
    OutlinedButton(
        modifier = modifier.height(48.dp),
        shape = shape,
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
        border = BorderStroke(1.dp, color),
        onClick = onClick
    ) {
        content?.invoke(this)
        Text(text, color = color, style = style)
    }
}

@Composable
fun TextButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // This call resolves to the Material3 TextButton, not to this function, because no text
    // argument is given and the content is a trailing lambda.
    TextButton(
        modifier = modifier.height(48.dp),
        onClick = onClick
    ) {
        Text(
            text = AnnotatedString(text),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.labelLarge.copy(color = AppTheme.colors.onSurface)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(title: String, onBack: (() -> Unit)? = null, actions: List<ActionIcon> = emptyList()) {
    TopAppBar(
        title = {
            Text(
                text = title,
                style = AppTheme.typography.labelLarge
            )
        },
        navigationIcon = {
            if (onBack != null) {
                // The back arrow appears only when onBack is non-null, and tapping it calls onBack
                // through ActionIconButton.
                ActionIconButton(
                    icon = ActionIcon(resId = IconResources.ic_arrow_back_24, action = onBack),
                )
            }
        },
        actions = { actions.forEach { ActionIconButton(it) } },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppTheme.colors.surface,
        )
    )
}

@Composable
fun LeadingIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    @DrawableRes iconRes: Int? = null
) {
    // The button fills the width and has zero content padding, so the icon and label start at the
    // button's edge and are not inset by the default padding.
    Button(modifier = modifier
        .fillMaxWidth()
        .heightIn(min = 48.dp),
        shape = RoundedCornerShape(30.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.primary,
            contentColor = AppTheme.colors.onPrimary
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
        contentPadding = PaddingValues(0.dp),
        onClick = onClick
    ) {
        // Without iconRes only the label is drawn. With it, the icon is an ActionIconButton whose
        // action is also onClick, so tapping the icon or the rest of the button has the same
        // effect.
        iconRes?.run {
            ActionIconButton(ActionIcon(modifier = modifier.padding(end = 5.dp), resId = this, action = onClick))
        }
        Text(
            text = text,
            style = AppTheme.typography.labelLarge,
            color = AppTheme.colors.onPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    text: String,
    label: String = "",
    enabled: Boolean = true,
    showClear: Boolean = true,
    showFocus: Boolean = false,
    singleLine: Boolean = true,
    onValueChange: ((String) -> Unit)? = null,
    onIconClick: (() -> Unit)? = null,
    onFocus: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null,
    @DrawableRes icon: Int? = null,
    iconFilter: ColorFilter? = null,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = AppTheme.colors.surfaceVariant,
        unfocusedContainerColor = AppTheme.colors.surfaceVariant,
        disabledContainerColor = AppTheme.colors.surfaceVariant,
        cursorColor = AppTheme.colors.onSurface,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent
    ),
    keyboardMode: SearchKeyboardMode = SearchKeyboardMode.Search,
    shape: RoundedCornerShape = RoundedCornerShape(30.dp),
    values: PaddingValues = PaddingValues(start = 4.dp),
    style: TextStyle = AppTheme.typography.titleLarge.copy(color = AppTheme.colors.onSurfaceVariant),
    transformation: VisualTransformation = VisualTransformation.None
) {
    // The FocusRequester is remembered, so the same instance stays attached to the field across
    // recompositions. The LaunchedEffect at the end needs that instance to request focus.
    val focusRequester = remember { mutableStateOf(FocusRequester()) }
    // Initial state puts the cursor after the text: for "abc" the selection is TextRange(3, 3),
    // and empty text gives TextRange.Zero. It is created once, so later changes to text do not
    // reset the stored selection.
    var textFieldValueState by remember {
        mutableStateOf(
            TextFieldValue(
                text = text,
                selection = if (text.isEmpty()) TextRange.Zero else TextRange(text.length, text.length)
            )
        )
    }
    // The caller's text always wins. Each composition keeps the stored selection and composition
    // but swaps in the text parameter, so an edit the parent does not adopt is not shown.
    val textFieldValue = textFieldValueState.copy(text = text)

    // Keep the stored selection and composition in step with the supplied text
    SideEffect {
        // The copy clamps selection and composition to the new text's length. They differ from the
        // stored ones only when the text got shorter. For example, stored "hello" with cursor at 5
        // and a new text of "hi" gives (2, 2), which is written back here.
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }

    // Keyed on text, so whenever the parent supplies a new text this resets to it. It lets
    // onValueChange below skip callbacks where only the cursor or composition changed.
    var lastTextValue by remember(text) { mutableStateOf(text) }

    val clearIcon: @Composable () -> Unit = {
        TintedImage(
            painterResource(IconResources.ic_clear),
            Modifier
                .clickable {
                    // Local state and lastTextValue are cleared before the caller is told. The
                    // field's next callback then carries "" equal to lastTextValue and does not
                    // report the clear a second time.
                    textFieldValueState = TextFieldValue("", TextRange.Zero)
                    lastTextValue = ""
                    onValueChange?.invoke("")
                }
                .testTag("search_field_trailing_icon_test_tag")
                .padding(end = 4.dp),
            ColorFilter.tint(AppTheme.colors.iconSecondary)
        )
    }

    // Every mode uses the Search IME action. They differ only in sentence capitalization or a
    // numeric keyboard.
    val keyboardOptions = when (keyboardMode) {
        SearchKeyboardMode.Search -> KeyboardOptions(
            imeAction = ImeAction.Search
        )

        SearchKeyboardMode.SearchCapitalized -> KeyboardOptions(
            imeAction = ImeAction.Search,
            capitalization = KeyboardCapitalization.Sentences
        )

        SearchKeyboardMode.SearchNumber -> KeyboardOptions(
            imeAction = ImeAction.Search,
            keyboardType = KeyboardType.Number
        )
    }
    // The on-screen keyboard's search key and a hardware Enter key, handled in onKeyEvent below,
    // both lead to onSearch.
    val actions = KeyboardActions(onSearch = { onSearch?.invoke() })
    Row(
        modifier = modifier.padding(start = 12.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(values)
                .onFocusChanged {
                    // onFocus fires only when focus is gained; losing focus calls nothing.
                    if (it.isFocused) onFocus?.invoke()
                }
                .focusRequester(focusRequester.value)
                .testTag("search_field_test_tag")
                .onKeyEvent {
                    // Only KeyDown is acted on, so one Enter press gives one onSearch call and the
                    // KeyUp is ignored. Returning true consumes the key so the field does not
                    // handle it, and every other key returns false and passes through.
                    if (it.key == Key.Enter && it.type == KeyEventType.KeyDown) {
                        onSearch?.invoke()
                        return@onKeyEvent true
                    }
                    false
                },
            value = textFieldValue,
            onValueChange = { newTextFieldValueState: TextFieldValue ->
                textFieldValueState = newTextFieldValueState
                val textChangedKey = lastTextValue != newTextFieldValueState.text
                lastTextValue = newTextFieldValueState.text
                if (textChangedKey) {
                    // Example: typing "a" into an empty field reports "a" once. Moving the cursor
                    // afterwards delivers the same text, so textChangedKey is false and nothing is
                    // reported.
                    onValueChange?.invoke(newTextFieldValueState.text)
                }
            },
            singleLine = true,
            enabled = enabled,
            visualTransformation = transformation,
            textStyle = style.copy(color = AppTheme.colors.onSurface),
            keyboardOptions = keyboardOptions,
            keyboardActions = actions,
            cursorBrush = SolidColor(AppTheme.colors.accent),
            decorationBox = { innerTextField ->
                val trailingIcon = if (text.isNotBlank() && showClear) clearIcon else null
                val interactionSource = remember { MutableInteractionSource() }
                TextFieldDefaults.DecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = transformation,
                    interactionSource = interactionSource,
                    placeholder = {
                        Text(text = label, modifier = Modifier, style = style)
                    },
                    leadingIcon = {
                        if (icon != null) {
                            // The clip comes before clickable so the ripple follows cornerShape4.
                            // The icon ignores taps when the field is disabled.
                            TintedImage(
                                painterResource(icon),
                                Modifier
                                    .clip(cornerShape4)
                                    .clickable(enabled = enabled) { onIconClick?.invoke() },
                                iconFilter
                            )
                        }
                    },
                    trailingIcon = trailingIcon,
                    shape = shape,
                    colors = colors,
                    contentPadding = PaddingValues(0.dp)
                )
            }
        )
    }
    // LaunchedEffect(Unit) runs once after the field is composed, while showFocus stays true. If
    // showFocus goes false and then true again, the effect re-enters composition and requests
    // focus again.
    if (showFocus) {
        // The request happens in an effect after composition, when the focusRequester modifier
        // above is already attached to the field.
        LaunchedEffect(Unit) {
            focusRequester.value.requestFocus()
        }
    }
}

@Composable
fun SettingsRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String?,
    testTag: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    // The whole row and its radio both call onClick, so a tap on either one gives exactly one
    // call. checked only drives the radio's selected state.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take the space left over, which pushes the radio to the
        // row's end.
        Column(
            modifier = modifier
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                .weight(1f)
        ) {
            TitleText(title)
            SmallText(subtitle)
        }
        RadioOption(selected = checked, modifier = modifier.padding(end = 16.dp), onClick = onClick)
    }
}
