package com.taltatia.zenrorix.deeplinks;

import com.taltatia.common.dependency_injection.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class DeeplinkingModule {
    // Provide a singleton instance of the DbcIntentGeneratorImpl as the interface DbcIntentGenerator!
    @ApplicationScope
    @Provides
    DbcIntentGenerator provideDbcIntentGenerator(DbcIntentGeneratorImpl dbcIntentGeneratorImpl) {
        // Returns the argument unchanged. A null here fails the not-null check in
        // ProvideDbcIntentGeneratorFactory.
        return dbcIntentGeneratorImpl;
    }
}
