/*
 * Scope annotation: Dagger keeps one instance per component for each binding marked with it.
 */
package com.taltatia.common.dependency_injection;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {}
