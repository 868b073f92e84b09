/*
 * Keeps one random ID per instance. Only regenerate can replace it, and every read after that call
 * returns the new value.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.utils.UUIDUtil

@ApplicationScope
class AppStartIdProvider() {

    var appStartId: String = UUIDUtil.random()
        private set

    fun regenerate() {
        appStartId = UUIDUtil.random()
    }

}
