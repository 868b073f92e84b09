/*
 * Lists the two visibility states a bottom sheet screen can be in.
 */
package com.taltatia.zenrorix.architecture

enum class BottomSheetScreenState {
    HIDDEN,
    SHOWN
}
