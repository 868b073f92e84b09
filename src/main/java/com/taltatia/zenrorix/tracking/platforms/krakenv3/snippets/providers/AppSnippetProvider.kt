/*
 * Builds the app-description snippet from ApplicationInfo once per provider, because the lazy
 * delegate runs its block only on the first read and returns the cached snippet afterwards.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.AppSnippet

import java.util.Locale

@ApplicationScope
class AppSnippetProvider(
    applicationInfo: ApplicationInfo
) : SnippetProvider<AppSnippet> {

    override val snippet by lazy {
        // The name is lowercased with Locale.US and stripped of all whitespace, so "My App"
        // becomes "myapp"; versionCode is sent as its decimal string.
        AppSnippet(
            name = applicationInfo.name.lowercase(Locale.US).replace("\\s".toRegex(), ""),
            version = applicationInfo.version,
            build = applicationInfo.versionCode.toString(),
            packageName = applicationInfo.applicationId
        )
    }

}
