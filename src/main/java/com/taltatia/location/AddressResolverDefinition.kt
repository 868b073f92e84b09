package com.taltatia.location

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.location.domain.AddressResolver
import kotlinx.coroutines.Dispatchers

/**
 * Definition creating the [AddressResolver] from the scope's dependencies.
 */
internal val addressResolverDefinition: Scope.(ParametersHolder) -> AddressResolver = { parameters ->
    AddressResolver(
            context = get(Context::class, null, null),
            applicationInfo = get(ApplicationInfo::class, null, null),
            ioDispatcher = Dispatchers.IO
    )
}
