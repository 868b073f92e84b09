/*
 * Exposes one page of results, taking items from the nullable _embedded block (an empty list when
 * it is absent) and the counters from page.
 */
package com.taltatia.api.model.hal

import app.serialization.SerializedName

open class Page<T> : HasMetadata() {
  @SerializedName("_embedded")
  private var embedded: Embedded<T>? = null

  /**
   * Reading any counter before this is set throws UninitializedPropertyAccessException.
   */
  @SerializedName("page")
  internal lateinit var page: PageContainer

  val elements: List<T>
    get() = embedded?.elements ?: emptyList()

  val number: Int
    get() = page.number

  val size: Int
    get() = page.size

  val totalElements: Int
    get() = page.totalElements

  val totalPages: Int
    get() = page.totalPages

  operator fun get(index: Int): T {
    return elements[index]
  }
}
