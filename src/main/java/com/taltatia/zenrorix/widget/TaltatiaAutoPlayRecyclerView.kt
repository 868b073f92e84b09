package com.taltatia.zenrorix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.leochuan.AutoPlayRecyclerView

/**
 * View wrapper of [AutoPlayRecyclerView] that restarts auto play when a touch is cancelled.
 */
class TaltatiaAutoPlayRecyclerView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AutoPlayRecyclerView(context!!, attrs, defStyleAttr) {

    /**
     * Auto play is restarted before the base class handles the cancel event, so a cancelled
     * gesture still resumes auto play.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // if action is ACTION_CANCEL, trigger start()
        if (ev.action == MotionEvent.ACTION_CANCEL) start()
        return super.dispatchTouchEvent(ev)
    }
}
