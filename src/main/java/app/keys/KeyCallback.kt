package app.keys

/**
 * Callback that receives a key.
 */
fun interface KeyCallback {
  /**
   * Called with a key.
   *
   * @param key The key passed to this callback.
   */
  fun onKey(key: String)
}
