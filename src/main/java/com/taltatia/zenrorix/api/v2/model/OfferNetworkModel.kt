/*
 * Describes one offer as read from the network through Gson: its containers, image, optional
 * link-outs, message, categories, products, deals, score, placement and ad format.
 */
package com.taltatia.zenrorix.api.v2.model

import com.taltatia.api.content.model.hal.HasMetadata

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Containers come from the JSON key parentContent, and the class inherits HasMetadata;
 * publisherName and validUntil default to null, so direct callers may omit them.
 */
data class OfferNetworkModel(
        val id: String,
        val publisherId: String,
        @SerializedName("parentContent") val containers: List<OfferContainer>,
        val image: OfferImages,
        val linkOuts: List<OfferLinkOut>?,
        val macroMessage: String?,
        val categories: List<String>?,
        val products: List<ProductNetworkModel>?,
        val deals: List<DealNetworkModel>?,
        val score: Double?,
        val placement: String?,
        val adFormat: String?,
        val publisherName: String? = null,
        val validUntil: Date? = null) : HasMetadata()
