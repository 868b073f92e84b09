package com.taltatia.common.app

/**
 * Unique installation id.
 */
@JvmInline
value class InstallationId(val value: String)
