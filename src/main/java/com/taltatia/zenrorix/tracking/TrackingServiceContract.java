/*
 * Lets callers hand a tracking service an Intent describing work to enqueue, together with a
 * Context.
 */
package com.taltatia.zenrorix.tracking;

import android.content.Context;
import android.content.Intent;

public interface TrackingServiceContract {
    void enqueueWork(Context context, Intent work);
}
