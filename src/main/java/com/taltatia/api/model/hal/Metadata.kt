/*
 * Pairs experiment information with a list of recognized entities, each read from its annotated
 * key.
 */
package com.taltatia.api.model.hal

import app.serialization.SerializedName

data class Metadata(@SerializedName("experimentInformation") val experimentNetworkModelInformation: ExperimentNetworkModel,
                    @SerializedName("recognizedEntities") val recognizedEntities: List<RecognizedEntityNetworkModel>)
