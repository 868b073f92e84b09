/*
 * Hands out device snippets, building a new DeviceSnippet with its default arguments on every read
 * instead of caching one.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.DeviceSnippet

@ApplicationScope
class DeviceSnippetProvider : SnippetProvider<DeviceSnippet> {
    override val snippet: DeviceSnippet
        get() = DeviceSnippet()
}
