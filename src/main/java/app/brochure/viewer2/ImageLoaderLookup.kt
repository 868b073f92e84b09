/*
 * Module-internal getter that resolves ImageLoader through Koin from the held component whenever
 * invoked, with the optional qualifier and parameters.
 */
package app.brochure.viewer2

import android.content.ComponentCallbacks
import image.loader.ImageLoader
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ImageLoaderLookup(
    private val _scope: ComponentCallbacks,
    private val _qualifier: Qualifier?,
    private val _parameters: (() -> ParametersHolder)?
) : Function0<ImageLoader> {
    /**
     * No caching happens here; repeated calls repeat the lookup.
     */
    override fun invoke(): ImageLoader =
        _scope.get(qualifier = _qualifier, parameters = _parameters)
}
