/*
 * Builds a publisher logo URL by putting a numeric publisher id into a format template made from
 * two string resources.
 */
package com.taltatia.zenrorix.repository.brochures

import android.content.Context
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.locale.LocaleUtils
import com.taltatia.common.util.Mapper
import fr.taltatia.android.R

@ApplicationScope
class PublisherIdToPublisherLogoUrlMapper(
    context: Context
) : Mapper<Long, String> {

    /**
     * Host and path are joined once at construction, and the result is used as a format string, so
     * the id appears only if the template holds a placeholder for it.
     */
    private val publisherLogoUrlTemplate =
        context.getString(R.string.destination_images_host) +
                context.getString(R.string.destination_images_publisher_logos_path)

    /**
     * Formatting uses LocaleUtils.PROGRAMMATIC_LOCALE rather than the device's default locale.
     */
    override fun map(from: Long): String =
        String.format(
            LocaleUtils.PROGRAMMATIC_LOCALE,
            publisherLogoUrlTemplate,
            from
        )
}
