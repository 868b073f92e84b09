/*
 * Registers a Koin module that provides one shared KoinFragmentFactory as the FragmentFactory.
 */
package app.di4

import androidx.fragment.app.FragmentFactory
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

object FragmentModuleInstaller {
    private val fragmentModule: Module = module {
        // singleton definition of the FragmentFactory in the root scope
        single<FragmentFactory> { KoinFragmentFactory() }
    }

    fun install(application: KoinApplication) {
        // The definition only takes effect once this module is loaded into the given application's
        // container.
        application.koin.loadModules(listOf(fragmentModule))
    }
}
