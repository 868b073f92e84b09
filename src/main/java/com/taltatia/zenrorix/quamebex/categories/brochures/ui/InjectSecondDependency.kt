/*
 * Each invoke passes the stored callbacks to a_2.a and then calls g with BrochureService's class,
 * the qualifier and the parameters. Nothing is cached.
 */
package com.taltatia.zenrorix.quamebex.categories.brochures.ui

import android.content.ComponentCallbacks
import oy.a_2
import services.BrochureService

class InjectSecondDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: fz.a_2?,
    private val parameters: (() -> Any?)?
) : () -> BrochureService {
    override fun invoke(): BrochureService = a_2.a(callbacks).g(BrochureService::class, qualifier, parameters)
}
