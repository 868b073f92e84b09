/*
 * Memberless sealed marker; implementations must live in this package and module.
 */
package com.taltatia.api.destinations.data.model.shelf

sealed interface ContentNetworkModel
