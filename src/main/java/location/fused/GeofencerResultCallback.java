/*
 * Geofencer callback tied to one ResultTaskSource. All three results (add, remove by ids and
 * remove by intent) are reduced to a Status built from their int code. That Status is passed with
 * the source to r_2.b.
 */
package location.fused;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.r_2;

import md.StatusCodes;
import sd.ResultTaskSource;

final class GeofencerResultCallback extends GeofencerCallbackStub {
    final ResultTaskSource taskCompletionSource;

    GeofencerResultCallback(ResultTaskSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
        super();
    }

    @Override
    public final void onAddGeofencesResult(int statusCode, String[] geofenceIds) {
        // The ids are ignored. Only the code reaches r_2.b, after StatusCodes.toStatusCode
        // converts it and it is wrapped in a Status.
        r_2.b(new Status(StatusCodes.toStatusCode(statusCode)), this.taskCompletionSource);
    }

    @Override
    public final void onRemoveGeofencesByIntentResult(int statusCode, PendingIntent pendingIntent) {
        // The PendingIntent is ignored here too, so the task source sees the three outcomes as the
        // same apart from their status.
        r_2.b(new Status(StatusCodes.toStatusCode(statusCode)), this.taskCompletionSource);
    }

    @Override
    public final void onRemoveGeofencesByIdsResult(int statusCode, String[] geofenceIds) {
        r_2.b(new Status(StatusCodes.toStatusCode(statusCode)), this.taskCompletionSource);
    }
}
