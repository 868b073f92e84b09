/*
 * Singleton helper that builds a ViewModelFactory backed by the ApptimizeDao returned from
 * ApptimizeDao.Companion.getInstance for a context.
 */
package com.taltatia.zenrorix.debug;

import android.content.Context;

import com.taltatia.zenrorix.debug.persistence.apptimize.ApptimizeDao;
import com.taltatia.zenrorix.debug.ui.apptimize.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ApptimizeInjection {

    /**
     * The sole instance; the private constructor prevents any others.
     */
    public static final ApptimizeInjection INSTANCE = new ApptimizeInjection();

    private ApptimizeInjection() {
        // no-op
    }

    private ApptimizeDao provideApptimizeDataSource(Context context) {
        return ApptimizeDao.Companion.getInstance(context);
    }
    
    public ViewModelFactory provideViewModelFactory(Context context) {
        // A null context throws here, before any DAO lookup.
        Intrinsics.checkNotNullParameter(context, "context");

        ApptimizeDao dataSource = provideApptimizeDataSource(context);
        return new ViewModelFactory(dataSource);
    }
}
