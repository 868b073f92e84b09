package com.taltatia.zenrorix.architecture

/**
 * Whether a tracked bottom sheet counts as shown or hidden.
 */
enum class SheetState {
    SHOWN,
    HIDDEN
}
