package analytics.snippets

import app.language4.ApplicationState
import app.screen2.ComposeScreen

/**
 * Extension to transform [ApplicationState] into [ScreenSnippet], useful for inserting
 * snippet into a tracking event.
 */
public fun ApplicationState.toScreenSnippet(): ScreenSnippet {
  val screen = currentScreen
  val previousScreen = previousScreen

  // With no current screen, the fields fall back to "background", a fixed placeholder id and the
  // full-screen type. With no previous screen, both source fields are null.
  return ScreenSnippet(
    name = screen?.name ?: "background",
    uuid = screen?.id ?: "00000000-0000-0000-0000-000000000000",
    type = screen?.type?.toTrackableString()
      ?: ComposeScreen.InjectionParameters.Full.toTrackableString(),
    source = previousScreen?.name,
    sourceUuid = previousScreen?.id,
  )
}

/**
 * Utility to holds this enum values as String.
 */
public fun ComposeScreen.InjectionParameters.toTrackableString(): String = when (this) {
  // This when has no else branch, so a new InjectionParameters value stops this from compiling
  // until it is mapped.
  ComposeScreen.InjectionParameters.Full -> "full_screen"
  ComposeScreen.InjectionParameters.Popup -> "popup_screen"
}
