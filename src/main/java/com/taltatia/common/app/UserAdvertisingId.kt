package com.taltatia.common.app

/**
 * Advertising ID (AD ID), also known as IFA (Identifier for Advertising, iOS) or GAID (Google Advertising ID).
 */
@JvmInline
value class UserAdvertisingId(val value: String)
