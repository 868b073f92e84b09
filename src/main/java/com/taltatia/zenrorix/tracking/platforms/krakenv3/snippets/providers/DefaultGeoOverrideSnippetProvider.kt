/*
 * Supplies a fixed geo-override snippet whose latitude and longitude come from string resources,
 * read once when the provider is constructed.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import android.content.Context

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.GeoOverrideSnippet

import fr.taltatia.android.R

@ApplicationScope
class DefaultGeoOverrideSnippetProvider(context: Context) : SnippetProvider<GeoOverrideSnippet> {

    override val snippet = GeoOverrideSnippet(
        lat = context.getString(R.string.default_lat).toDouble(),
        lng = context.getString(R.string.default_lng).toDouble()
    )
}
