package com.taltatia.settings.domain.model

/**
 * The user's choice for a third-party SDK: take part (OptIn) or not (OptOut).
 */
enum class OptInBehavior {
    OptIn,
    OptOut,
}
