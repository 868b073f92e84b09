/*
 * Lists the four launch modes a navigation can ask for.
 */
package com.taltatia.navigation

enum class LaunchMode {
    None,
    ClearTop,
    SingleClearTop,
    NewClearTop;
}
