package analytics.snippets

import E4.j_2
import kraken.event.EventSnippet

/**
 * Data class. source and sourceUuid have no defaults, so callers must pass null explicitly.
 */
public data class ScreenSnippet(
  @j_2("name")
  val name: String,
  @j_2("uuid")
  private val uuid: String,
  @j_2("type")
  private val type: String,
  @j_2("source")
  private val source: String?,
  @j_2("source_uuid")
  private val sourceUuid: String?,
) : EventSnippet("screen")
