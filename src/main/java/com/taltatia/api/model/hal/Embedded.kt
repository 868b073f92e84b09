package com.taltatia.api.model.hal

/**
 * The list that EmbeddedDeserializer builds from a HAL "_embedded" block.
 */
typealias Embedded<T> = com.taltatia.api.content.model.hal.Embedded<T>

/**
 * A page of embedded elements with its paging data and metadata.
 */
typealias EmbeddedData<T> = Page<T>

internal typealias RecognizedEntityType = app.search.dto.TagType
