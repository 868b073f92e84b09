/*
 * Dagger module binding ValidityFormatter, SystemWrapper and UrlModifier to DaysValidityFormatter,
 * SystemWrapperImpl and UrlModifierImpl. Each binding is scoped to ApplicationScope, so one
 * instance is shared per component.
 */
package com.taltatia.common.utils

import com.taltatia.common.dependency_injection.ApplicationScope
import dagger.Binds
import dagger.Module

@Module
abstract class UtilsModule {

    @ApplicationScope
    @Binds
    abstract fun providesDaysValidityFormatter(daysValidityFormatter: DaysValidityFormatter): ValidityFormatter

    @ApplicationScope
    @Binds
    abstract fun providesSystemWrapper(systemWrapper: SystemWrapperImpl): SystemWrapper

    @ApplicationScope
    @Binds
    abstract fun providesUrlModifier(urlModifierImpl: UrlModifierImpl): UrlModifier
}
