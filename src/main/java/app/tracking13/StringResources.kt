package app.tracking13

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.adjust.AdjustConfig

/**
 * Resources are resolved on the first read of strings, not at construction, so the captured
 * context must still be usable then.
 */
@StabilityInferred(parameters = 0)
class StringResources(context: Context) {
  // Values are read from string resources and passed in constructor order
  val strings by lazy {
    // All 26 arguments are positional, so moving or swapping a line passes a string into a
    // different constructor parameter without any compile error.
    AdjustConfig(
      context.getString(2131951682),
      context.getString(2131951661),
      context.getString(2131951660),
      context.getString(2131951680),
      context.getString(2131951681),
      context.getString(2131951684),
      context.getString(2131951686),
      context.getString(2131951685),
      context.getString(2131951687),
      context.getString(2131951677),
      context.getString(2131951683),
      context.getString(2131951669),
      context.getString(2131951670),
      context.getString(2131951671),
      context.getString(2131951672),
      context.getString(2131951673),
      context.getString(2131951674),
      context.getString(2131951675),
      context.getString(2131951676),
      context.getString(2131951662),
      context.getString(2131951663),
      context.getString(2131951664),
      context.getString(2131951665),
      context.getString(2131951666),
      context.getString(2131951667),
      context.getString(2131951668)
    )
  }
}
