package app.state.loaders

import analytics.snippets.DeviceSnippet
import app.common.DeviceInfo
import app.theme.GetVisibleAppThemeUseCase

/**
 * Collects information about the user's device
 * This data can be used in other snippets
 */
class DeviceStateLoader(
    private val deviceUtils: DeviceInfo,
    private val getVisibleAppThemeUseCase: GetVisibleAppThemeUseCase
) : StateLoader<DeviceSnippet> {
    override suspend fun load(): DeviceSnippet {
        // The device theme uses the same visible-theme value and naming as appTheme in
        // AppSettingsStateLoader, so it is "light" or "dark".
        return DeviceSnippet(
            manufacturer = deviceUtils.manufacturer,
            model = deviceUtils.model,
            systemTheme = themeModeTrackingName(getVisibleAppThemeUseCase.getVisibleAppTheme())
        )
    }
}
