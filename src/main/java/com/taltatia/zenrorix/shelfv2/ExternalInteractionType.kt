/*
 * Sealed hierarchy of six singleton cases, so a when over it can be exhaustive; one case stands
 * for no interaction at all.
 */
package com.taltatia.zenrorix.shelfv2

sealed class ExternalInteractionType {

    object NoInteractionModel : ExternalInteractionType()

    object GdprRemarketingDialogModel : ExternalInteractionType()

    object GdprConsentScreenModel : ExternalInteractionType()

    object InterestsScreenModel : ExternalInteractionType()

    object InAppMessagesModel : ExternalInteractionType()

    object InAppBlockingMessagesModel : ExternalInteractionType()
}
