/*
 * Four opt-in outcomes: accept all, custom selection, deny all, and correction.
 */
package com.taltatia.common.gdpr

enum class GdprOptInState {
    ACCEPT_ALL,
    CUSTOM_SELECTION,
    DENY_ALL,
    CORRECTION
}
