/*
 * Each invoke passes the stored callbacks to a_2.a and then calls g with SettingsProvider's class,
 * the qualifier and the parameters. Nothing is cached here.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.content.ComponentCallbacks
import oy.a_2
import settings.SettingsProvider

class InjectFourthDependency(
        private val callbacks: ComponentCallbacks,
        private val qualifier: fz.a_2?,
        private val parameters: (() -> Any?)?
    ) : () -> SettingsProvider {
    override fun invoke(): SettingsProvider = a_2.a(callbacks).g(SettingsProvider::class, qualifier, parameters)
}
