/*
 * Dagger module that supplies one application-scoped SchedulersProvider, built with its
 * no-argument constructor.
 */
package com.taltatia.zenrorix.rx

import com.taltatia.common.dependency_injection.ApplicationScope
import dagger.Module
import dagger.Provides

@Module
class RxModule {

    @Provides
    @ApplicationScope
    fun provideSchedulersProvider(): SchedulersProvider {
        return SchedulersProvider()
    }
}
