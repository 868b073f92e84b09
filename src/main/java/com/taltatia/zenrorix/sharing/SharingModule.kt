/*
 * Binds SharingCopyProviderImpl as the single application-scoped SharingCopyProvider for
 * dependency injection.
 */
package com.taltatia.zenrorix.sharing

import com.taltatia.common.dependency_injection.ApplicationScope

import dagger.Binds
import dagger.Module

@Module
abstract class SharingModule {

    @ApplicationScope
    @Binds
    abstract fun provideSharingCopyProvider(sharingCopyProviderImpl: SharingCopyProviderImpl): SharingCopyProvider
}
