/*
 * Looks up the app-wide component from any Context by asking its application context, which must
 * implement AppComponentProvider.
 */
package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppDependencyInjection {

	public static AppComponent getComponent(@NonNull Context context) {
			if (context.getApplicationContext() instanceof AppComponentProvider) {
				return ((AppComponentProvider) context.getApplicationContext()).getAppComponent();
			} else {
				// Any other application context fails immediately with this exception.
				throw new RuntimeException("Application object doesn't provide component. (AppComponentProvider)" +
						" Actual: " + context.getClass().getName());
			}
	}

}
