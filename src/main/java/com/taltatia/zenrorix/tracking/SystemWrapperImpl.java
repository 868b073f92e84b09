package com.taltatia.zenrorix.tracking;

import com.taltatia.common.dependency_injection.ApplicationScope;

/**
 * Implementation of {@link SystemWrapper} directly passing through the calls to the wrapped services.
 */
@ApplicationScope
public class SystemWrapperImpl implements SystemWrapper {

    /**
     * Reads the real wall clock on every call, and no value is cached.
     */
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
