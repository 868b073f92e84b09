package image.loader

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.core.content.ContextCompat

internal class MemoryMonitor(context: Context) {
    private val runtime: Runtime = Runtime.getRuntime()
    /**
     * The memory class is in MB, and the large class applies when the app requests a large heap.
     * For example, 256 MB gives 268,435,456 bytes. Int fits classes up to 2047 MB.
     */
    private val maxHeapBytes: Int = run {
        val am = ContextCompat.getSystemService(context, ActivityManager::class.java)!!
        val mb =
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0)
                am.largeMemoryClass
            else
                am.memoryClass
        mb * 1024 * 1024
    }
    /**
     * Zero makes the first call always measure.
     */
    private var lastCheckTime: Long = 0

    fun isMemoryLow(): Boolean {
        // Checks at most once every 10 seconds
        if (System.currentTimeMillis() - lastCheckTime < 10000) {
            // Inside the 10 s window this returns false, not the previous result. A low reading is
            // therefore reported once per window.
            return false
        }
        lastCheckTime = System.currentTimeMillis()

        // Used heap is reserved heap minus its free part. For example, 230 of 256 MB used gives 0.898,
        // which is false.
        return (runtime.totalMemory() - runtime.freeMemory()).toDouble() / runtime.maxMemory() > 0.9
    }
}
