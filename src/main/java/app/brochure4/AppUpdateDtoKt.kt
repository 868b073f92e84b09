/*
 * Turns an AppUpdateDto into an AppUpdateInfo. The type field picks the hard or soft builder, and
 * each builder checks its required fields through nested let calls. If any required field is null,
 * or the type is unknown, the result is AppUpdateInfo.None.
 */
package app.brochure4

import app.brochure9.AdImage
import app.brochure9.AppUpdateId
import app.brochure9.AppUpdateInfo

/**
 * The match is exact and case-sensitive, so "hard", "Hard" or a null type all give None.
 */
internal fun AppUpdateDto.toAppUpdate() = when (type) {
    "HARD" -> toHardUpdate()
    "SOFT" -> toSoftUpdate()
    else -> AppUpdateInfo.None()
}

/**
 * Requires id, title, message, imageUrl and actionButtonText; actionLink may stay null. The return
 * inside the innermost let leaves the whole function, so the elvis only runs when some link in the
 * chain was null. For example, a HARD dto with a null message yields None.
 */
private fun AppUpdateDto.toHardUpdate(): AppUpdateInfo = id?.let { idNN ->
    title?.let { titleNN ->
        message?.let { messageNN ->
            imageUrl?.let { imageUrlNN ->
                actionButtonText?.let { actionButtonTextNN ->
                    return AppUpdateInfo.Hard(
                        id = AppUpdateId(idNN),
                        title = titleNN,
                        message = messageNN,
                        image = AdImage.Scalable.parse(imageUrlNN),
                        actionButtonText = actionButtonTextNN,
                        actionLink = actionLink
                    )
                }
            }
        }
    }
} ?: AppUpdateInfo.None()

/**
 * Has the same chain as the hard case plus closeButtonText and maxViewCount, so a SOFT dto without
 * maxViewCount yields None rather than a soft update.
 */
private fun AppUpdateDto.toSoftUpdate(): AppUpdateInfo = id?.let { idNN ->
    title?.let { titleNN ->
        message?.let { messageNN ->
            imageUrl?.let { imageUrlNN ->
                actionButtonText?.let { actionButtonTextNN ->
                    closeButtonText?.let { closeButtonTextNN ->
                        maxViewCount?.let { maxViewCountNN ->
                            return AppUpdateInfo.Soft(
                                id = AppUpdateId(idNN),
                                title = titleNN,
                                message = messageNN,
                                image = AdImage.Scalable.parse(imageUrlNN),
                                actionButtonText = actionButtonTextNN,
                                actionLink = actionLink,
                                closeButtonText = closeButtonTextNN,
                                maxViewCount = maxViewCountNN
                            )
                        }
                    }
                }
            }
        }
    }
} ?: AppUpdateInfo.None()
