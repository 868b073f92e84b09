@file:JvmName("WebappBrochuresApiResponseKt")

package com.taltatia.zenrorix.dynamic_viewer.redirects.model

// A link out is a redirect when the parent content at the same index has the REDIRECT section
fun WebappBrochuresApiResponse.getRedirectUrls(): List<String> {
    // Example: linkOuts [a, b], parentContent [REDIRECT] gives [a]; b has no parent, so getOrNull
    // drops it.
    return offers._embedded.contents.flatMap { content ->
        content.linkOuts.orEmpty().mapIndexedNotNull { index, linkOut ->
            linkOut.takeIf { content.parentContent.getOrNull(index)?.section?.name == "REDIRECT" }
        }.map { it.mobileUrl }
    }
}
