/*
 * Application-scoped SystemWrapper that reads the time straight from System.currentTimeMillis.
 */
package com.taltatia.common.utils

import com.taltatia.common.dependency_injection.ApplicationScope

@ApplicationScope
class SystemWrapperImpl: SystemWrapper {

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
