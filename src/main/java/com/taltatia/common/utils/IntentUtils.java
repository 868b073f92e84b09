/*
 * Clears chosen flag bits on an Intent.
 */
package com.taltatia.common.utils;

import android.content.Intent;

public class IntentUtils {

    public static void unsetFlag(final Intent intent, final int flag) {
        // Other bits are kept; flags 0x3 with flag 0x1 become 0x2.
        intent.setFlags(intent.getFlags() & ~flag);
    }
}
