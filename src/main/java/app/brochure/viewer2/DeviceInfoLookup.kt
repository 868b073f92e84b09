/*
 * Gives DeviceInfo lazily: each invoke resolves it through Koin from the held component with the
 * optional qualifier and parameters.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import app.common.DeviceInfo
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeviceInfoLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<DeviceInfo> {
    override fun invoke(): DeviceInfo =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
