/*
 * Resolves a ViewModel through a ViewModelProvider. A factory bound to the given scope, qualifier
 * and parameters creates the instance, and the store keeps it under an explicit or
 * qualifier-derived key.
 */
package koin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodel2.CreationExtras
import koin.qualifier.Qualifier
import koin.scope.KoinScope
import koin.viewmodel.factory.ViewModelFactory
import parameters.ParametersHolder
import kotlin.reflect.KClass

/**
 * An explicit key wins. Otherwise the qualifier value and "_className" form the key; for example,
 * value "main" with class a.B gives "main_a.B". With neither a key nor a qualifier, the result is
 * null.
 */
internal fun qualifiedKey(qualifier: Qualifier?, key: String?, className: String?): String? {
    return key ?: qualifier?.let { "${it.value}${if (className != null) "_$className" else ""}" }
}

internal fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    key: String? = null,
    extras: CreationExtras,
    qualifier: Qualifier? = null,
    scope: KoinScope,
    parameters: (() -> ParametersHolder)? = null,
): T {
    val clazz = vmClass.java
    val factory: ViewModelProvider.Factory = ViewModelFactory(vmClass, scope, qualifier, parameters)
    val provider = ViewModelProvider(viewModelStore, factory, extras)
    return qualifiedKey(qualifier, key, clazz.canonicalName)?.let { qualifiedKey ->
        provider[qualifiedKey, clazz]
    } ?: run {
        // Without a derived key, the provider uses its default per-class key.
        provider[clazz]
    }
}
