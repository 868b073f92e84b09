/*
 * Renders a debug screen that lists experiment models, where feature flags are toggled with one
 * tap and dynamic variables are edited through a dialog. FeatureFlagScreen collects the view
 * model's model flow and passes the list, plus two view-model callbacks, to ExperimentList.
 * ExperimentList draws a scrollable column with a top bar and one row per model, with the row type
 * chosen by the model's subtype. Clicks travel back up as the model itself for feature flags, or
 * as an edited copy for dynamic variables. The screen never alters a model itself; it only reports
 * to the view model and redraws from the flow.
 */
package featureflag.ui

import app.abtest.debug.ExperimentDebugViewModel
import theme.AppTheme
import designsystem.IconResources
import org.koin.androidx.compose.koinViewModel
import strings.StringRes
import ui.components.Divider
import ui.components.SearchField
import ui.components.SettingsCheckbox
import ui.components.TintedImage
import ui.components.TopBar
import ui.components.cornerShape4
import variant.VariantModel as ExperimentModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
private fun ExperimentList(
  onBackButtonClick: () -> Unit,
  experimentsList: List<ExperimentModel>,
  onFeatureFlagItemClick: (ExperimentModel.FeatureFlagModel) -> Unit,
  onDialogConfirmedClick: (ExperimentModel.DynamicVariableModel) -> Unit,
) {
  val scrollState = rememberScrollState()
  Column(
    modifier =
      Modifier
        .background(AppTheme.colors.background)
        .fillMaxWidth()
        .verticalScroll(scrollState),
  ) {
    TopBar(stringResource(StringRes.title), { onBackButtonClick() })
    // Each model gets one row followed by a divider, including the last one, so an empty list
    // leaves only the top bar.
    experimentsList.forEach { model ->
      when (model) {
        is ExperimentModel.FeatureFlagModel -> {
          FeatureFlagRow(model, { item -> onFeatureFlagItemClick(item) })
          Divider()
        }
        is ExperimentModel.DynamicVariableModel -> {
          DynamicVariableRow(model, { item -> onDialogConfirmedClick(item) })
          Divider()
        }
      }
    }
  }
}

@Composable
private fun DynamicVariableRow(
  item: ExperimentModel.DynamicVariableModel,
  onDialogConfirmedClick: (ExperimentModel.DynamicVariableModel) -> Unit,
) {
  // Plain remember, so the dialog's open state is lost on a configuration change, unlike the
  // saveable input inside the dialog.
  val openDialog = remember { mutableStateOf(false) }

  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(start = 10.dp)
        .clickable {
          // Tapping anywhere on the row only opens the dialog; no value changes until the dialog
          // is confirmed.
          openDialog.value = true
        },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    Text(
      text = item.abTest.name,
      modifier = Modifier.padding(start = 16.dp).weight(1f),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTheme.typography.titleMedium,
    )
    Text(
      text = item.value,
      style = AppTheme.typography.titleMedium,
    )
    // Toggling the checkbox opens the edit dialog instead of changing the value directly
    SettingsCheckbox({ openDialog.value = true }, item.enabled)
  }

  if (openDialog.value) {
    // Because this is remembered inside the if block, it is created each time the dialog opens and
    // dropped when it closes, so every opening starts again from item.value.
    val text =
      remember {
        mutableStateOf<String>(
          item.value,
        )
      }
    // Confirming closes the dialog and sends a copy of the item with only value replaced. Cancel
    // or dismissing outside the dialog discards the edit.
    AlertDialog(
      onDismissRequest = { openDialog.value = false },
      confirmButton = {
        Button(
          onClick = {
            openDialog.value = false
            onDialogConfirmedClick(
              item.copy(
                value = text.value,
              ),
            )
          },
          shape = cornerShape4,
          colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
        ) {
          Text(text = "OK")
        }
      },
      dismissButton = {
        Button(
          onClick = {
            openDialog.value = false
          },
          shape = cornerShape4,
          colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
        ) {
          Text(text = "Cancel")
        }
      },
      title = {
        Text(
          text = item.abTest.name,
          color = AppTheme.colors.onSurface,
        )
      },
      text = {
        var input by
          rememberSaveable {
            // The field shows the trimmed value, but text.value stays untrimmed until the user
            // types. For example, " 5 " is shown as "5", yet confirming without edits sends " 5 ".
            // After any keystroke, both states hold the same string.
            mutableStateOf<String>(
              (text.value).trim(),
            )
          }
        SearchField(
          text = input,
          label = item.hint.orEmpty(),
          onValueChange = {
            text.value = it
            input = it
          },
        )
      },
      containerColor = AppTheme.colors.background,
    )
  }
}

@Composable
private fun StatusIcon(enabled: Boolean) {
  // The icon is always drawn at 25 by 25 dp; only its tint carries the state, using the primary
  // color when enabled and no filter otherwise.
  TintedImage(
    painter = painterResource(IconResources.check_icon),
    modifier =
      Modifier
        .width(25.dp)
        .height(25.dp),
    filter = if (enabled) ColorFilter.tint(AppTheme.colors.primary) else null,
  )
}

@Composable
private fun FeatureFlagRow(
  item: ExperimentModel.FeatureFlagModel,
  onFeatureFlagClick: (ExperimentModel.FeatureFlagModel) -> Unit,
) {
  Row(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(10.dp)
        .clickable {
          // The unchanged item is passed up, so the view model alone decides what toggling means
          // and the row redraws from the next emitted list.
          onFeatureFlagClick(item)
        },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start,
  ) {
    // The weight lets the title take all remaining width and ellipsize, which keeps the status
    // icon visible at the end.
    TitleText(
      title = item.featureFlag.name,
      modifier = Modifier.weight(1f).padding(start = 16.dp),
    )
    StatusIcon(item.enabled)
  }
}

@Composable
private fun TitleText(title: String, modifier: Modifier) {
  Text(
    text = title,
    modifier = modifier,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = AppTheme.typography.titleMedium,
  )
}

@Composable
internal fun FeatureFlagScreen(
  viewModel: ExperimentDebugViewModel = koinViewModel(),
  onBackButtonClick: () -> Unit,
) {
  // The screen shows an empty list until the flow's first emission arrives.
  val experimentsList = viewModel.getModels().collectAsState(emptyList())
  // The method references are bound to this viewModel instance, so both row callbacks go to the
  // same view model that supplies the list.
  ExperimentList(
    onBackButtonClick = onBackButtonClick,
    experimentsList = experimentsList.value,
    onFeatureFlagItemClick = viewModel::onFeatureFlagToggled,
    onDialogConfirmedClick = viewModel::onValueChanged,
  )
}
