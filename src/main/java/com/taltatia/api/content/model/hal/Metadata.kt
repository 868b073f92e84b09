/*
 * Wraps exactly one non-null Experiment as experimentInformation.
 */
package com.taltatia.api.content.model.hal

data class Metadata(val experimentInformation: Experiment)
