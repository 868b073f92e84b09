/*
 * Event snippet "screen" as a data class, so equality, hashing, copy and text come from all five
 * constructor properties; only name is public.
 */
package analytics.snippets

import app.serialization.SerializedName
import kraken.event.EventSnippet

public data class ScreenSnippet(
  @SerializedName("name")
  val name: String,
  @SerializedName("uuid")
  private val uuid: String,
  @SerializedName("type")
  private val type: String,
  @SerializedName("source")
  private val source: String?,
  @SerializedName("source_uuid")
  private val sourceUuid: String?,
) : EventSnippet("screen")
