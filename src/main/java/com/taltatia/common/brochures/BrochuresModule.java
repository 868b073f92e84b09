/*
 * Dagger module that binds two interfaces to their concrete classes, with Dagger supplying each
 * implementation as the method parameter.
 */
package com.taltatia.common.brochures;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.utils.BrochureViewStatsSettings;
import com.taltatia.common.utils.BrochureViewStatsSettingsImpl;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapper;
import com.taltatia.zenrorix.brochures.BrochureViewModelMapperImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Module used to provide some objects relevant to brochures
 */

@Module
public class BrochuresModule {

    /**
     * ApplicationScope makes this a scoped binding, so the component reuses one mapper instance
     * rather than calling this method for every request.
     */
    @ApplicationScope
    @Provides
    BrochureViewModelMapper providesBrochureViewModelMapper(BrochureViewModelMapperImpl brochureViewModelMapperImpl) {
        return brochureViewModelMapperImpl;
    }


    @ApplicationScope
    @Provides
    BrochureViewStatsSettings providesBrochureViewStatsSettings(BrochureViewStatsSettingsImpl brochureViewStatsSettingsImpl) {
        return brochureViewStatsSettingsImpl;
    }
}
