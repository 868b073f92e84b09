package app.vallevan

import app.userstate.UserState

/**
 * Copies each field. dorneTecFlag is never read from UserState, so it always goes out as true.
 * New dto fields without defaults must be set here.
 */
internal fun UserState.toUserState(): UserStateDto {
    return UserStateDto(
        topicShelfFlag = topicShelfFlag,
        // dorneTecFlag keeps its default value
        currentSession = currentSession,
        rateUsLastInteractionSession = rateUsLastInteractionSession,
        rateUsLastInteractionWasYes = rateUsLastInteractionWasYes,
        rateUsFlag = rateUsFlag,
        cashbackOffersV2Flag = cashbackOffersV2Flag,
        blogCarouselFlag = blogCarouselFlag,
        dorneTecCarouselFlag = dorneTecCarouselFlag,
        referralFlag = referralFlag,
        storyCarouselFlag = storyCarouselFlag,
        contentRankingVariant = contentRankingVariant,
        automatedBoostFactorFlag = automatedBoostFactorFlag,
    )
}
