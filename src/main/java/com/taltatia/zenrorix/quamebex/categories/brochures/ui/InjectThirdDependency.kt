/*
 * Each invoke passes the stored callbacks to a_2.a and then calls g with BrochureRepository's
 * class, the qualifier and the parameters. Nothing is cached here.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.content.ComponentCallbacks
import oy.a_2
import repository.BrochureRepository

class InjectThirdDependency(
        private val callbacks: ComponentCallbacks,
        private val qualifier: fz.a_2?,
        private val parameters: (() -> Any?)?
    ) : () -> BrochureRepository {
    override fun invoke(): BrochureRepository = a_2.a(callbacks).g(BrochureRepository::class, qualifier, parameters)
}
