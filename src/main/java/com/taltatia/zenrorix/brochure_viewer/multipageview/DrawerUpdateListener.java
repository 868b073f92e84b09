/*
 * Callback interface with one method that receives a boolean drawer-tap flag.
 */
package com.taltatia.zenrorix.brochure_viewer.multipageview;

public interface DrawerUpdateListener {
    void onUpdate(boolean isDrawerTapped);
}
