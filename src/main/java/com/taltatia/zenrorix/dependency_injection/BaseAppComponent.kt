package com.taltatia.zenrorix.dependency_injection

/**
 * Marker interface for the application component.
 */
interface BaseAppComponent
