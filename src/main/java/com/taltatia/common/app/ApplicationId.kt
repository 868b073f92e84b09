package com.taltatia.common.app

/**
 * ID of the application.
 */
@kotlin.jvm.JvmInline
value class ApplicationId(val value: String)
