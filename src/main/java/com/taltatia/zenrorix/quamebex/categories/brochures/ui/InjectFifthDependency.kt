/*
 * Each invoke passes the stored callbacks to a_2.a and then calls g with FeatureProvider's class,
 * the qualifier and the parameters. Nothing is cached here.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.content.ComponentCallbacks
import features.FeatureProvider
import oy.a_2

class InjectFifthDependency(
        private val callbacks: ComponentCallbacks,
        private val qualifier: fz.a_2?,
        private val parameters: (() -> Any?)?
    ) : () -> FeatureProvider {
    override fun invoke(): FeatureProvider = a_2.a(callbacks).g(FeatureProvider::class, qualifier, parameters)
}
