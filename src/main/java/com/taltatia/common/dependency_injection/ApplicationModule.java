/*
 * Supplies application-wide objects to a Dagger object graph: the Application itself, values read
 * from its resources, coroutine helpers, and interface bindings that hand back an implementation
 * Dagger builds. The Application passed to the constructor is kept in a static field, and every
 * resource-reading method goes through it, so a module instance must exist before any of them run.
 * All methods but one carry @ApplicationScope, so a component with that scope calls each of them
 * once and reuses the result.
 */
package com.taltatia.common.dependency_injection;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.taltatia.common.R;
import com.taltatia.common.coroutines.AndroidCoroutineContextProvider;
import com.taltatia.common.coroutines.CoroutineContextProvider;
import com.taltatia.common.installation.session.AppStartSessionManager;
import com.taltatia.common.installation.session.AppStartSessionManagerImpl;
import com.taltatia.common.location.LocationFormatter;
import com.taltatia.common.location.LocationFormatterContract;
import com.taltatia.common.tracking.GoogleAdvertiserIdProvider;
import com.taltatia.images.ImageLoader;
import com.taltatia.zenrorix.databinding.ImagesBindingAdapter;
import com.taltatia.zenrorix.tracking.GoogleAdvertiserIdProviderImpl;
import com.taltatia.zenrorix.util.BuildConfigWrapper;
import com.taltatia.zenrorix.util.BuildConfigWrapperImpl;

import dagger.Provides;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

@dagger.Module
public class ApplicationModule {
    /**
     * Static, so every module instance shares it and the static providesAppName can read it; each
     * constructor call overwrites it with the latest Application.
     */
    private static Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Hands out the Application as its Context, so code asking for Context gets the same object as
     * code asking for Application.
     */
    @ApplicationScope
    @Provides
    Context providesContext() {
        return application;
    }

    @ApplicationScope
    @Provides
    Application providesApplication() {
        return application;
    }

    /**
     * Static, so Dagger can call it without a module instance, but it still reads the static field
     * and throws NullPointerException if no module has been constructed yet.
     */
    @ApplicationScope
    @Provides
    static String providesAppName() {
        return application.getResources().getString(R.string.app_name);
    }

    @ApplicationScope
    @Provides
    CoroutineContextProvider providesCoroutineContextProvider() {
        return new AndroidCoroutineContextProvider();
    }

    @ApplicationScope
    @Provides
    Resources providesResources() {
        return application.getResources();
    }

    /**
     * Screen density in dots per inch from the application's display metrics, for example 480 on
     * an extra-extra-high density screen; being scoped, the value read at first use is kept
     * afterwards.
     */
    @ApplicationScope
    @Provides
    Integer providesDensityDpi() {
        return application.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * getInteger throws Resources.NotFoundException if the id has no integer value.
     */
    @ApplicationScope
    @Provides
    Integer providesFeatureDefaultSorting() {
        return application.getResources().getInteger(fr.taltatia.android.R.integer.feature_defaultSorting);
    }

    /**
     * Provides the grid columns count.
     * @return the grid columns count
     */
    @Provides
    Integer providesGridColumnsCount() {
        // Unlike its neighbours, this binding has no @ApplicationScope, so the resource is read
        // again on every injection.
        return application.getResources().getInteger(fr.taltatia.android.R.integer.grid_columns);
    }

    @ApplicationScope
    @Provides
    ImagesBindingAdapter providesImagesBindingAdapter(ImageLoader imageLoader) {
        return new ImagesBindingAdapter(imageLoader);
    }

    /**
     * Returns the process-wide GlobalScope object, which cannot be cancelled as a whole, so
     * coroutines launched in it are not tied to any screen's lifetime.
     */
    @ApplicationScope @Provides CoroutineScope provideGlobalScope () { return GlobalScope.INSTANCE; }

    /**
     * Provides the coroutine scope for start tasks. This scope lives throughout the entire app lifecycle.
     */
    @ApplicationScope
    @Provides
    CoroutineScope providesInitCoroutinesScope() {
        // Returns the same GlobalScope instance as provideGlobalScope, so both methods yield one
        // shared object.
        return GlobalScope.INSTANCE;
    }

    /**
     * Provides the legacy preview size as String from the resources.
     * @return The supported preview size.
     */
    @ApplicationScope
    @Provides
    String providesPreviewSize() {
        return application.getResources().getString(fr.taltatia.android.R.string.legacy_preview_size);
    }

    /**
     * Reads system-level Resources.getSystem() instead of the stored Application, so this value
     * does not depend on the static field; for example, a 1080 by 2400 screen gives 1080, fixed at
     * first use by the scope.
     */
    @ApplicationScope
    @Provides
    Integer providesWidthPixels() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Only widens the type, so Dagger must be able to build AppStartSessionManagerImpl itself; its
     * injectable constructor decides how it is made.
     */
    @ApplicationScope
    @Provides
    AppStartSessionManager providesAppStartSessionManager(AppStartSessionManagerImpl appStartSessionManager) {
        return appStartSessionManager;
    }

    @ApplicationScope
    @Provides
    GoogleAdvertiserIdProvider providesGoogleAdvertiserIdHelper(GoogleAdvertiserIdProviderImpl googleAdvertiserIdProvider) {
        return googleAdvertiserIdProvider;
    }

    @ApplicationScope
    @Provides
    LocationFormatterContract providesLocationFormatter() {
        // The formatter is built directly with the stored Application instead of through Dagger.
        return new LocationFormatter(application);
    }

    @ApplicationScope
    @Provides
    BuildConfigWrapper providesBuildConfigWrapper(BuildConfigWrapperImpl impl) {
        return impl;
    }
}
