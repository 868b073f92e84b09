package com.taltatia.location

import android.content.Context
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.location.domain.AddressResolver
import kotlinx.coroutines.Dispatchers

/**
 * Definition creating the [AddressResolver] from the scope's dependencies.
 */
internal val addressResolverDefinition: m.a.b.l.a.(m.a.b.i.a) -> AddressResolver = { parameters ->
    AddressResolver(
            context = h(Context::class, null, null),
            applicationInfo = h(ApplicationInfo::class, null, null),
            dispatcher = Dispatchers.IO
    )
}
