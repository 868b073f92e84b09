package com.taltatia.zenrorix.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The host's part of starting the app under Robolectric: it fires the launcher intent that the
 * manifest declares, brings up each activity that the app starts in turn, and describes the screen
 * it ends on.
 */
object AppHost {

    fun launcherIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("the manifest declares no launcher activity")
    }

    /** Starts [intent] and follows the activities that each one starts; returns them in order. */
    fun follow(intent: Intent, maxSteps: Int = 10): List<ActivityController<out Activity>> {
        val started = mutableListOf<ActivityController<out Activity>>()
        var next: Intent? = intent
        while (next != null && started.size < maxSteps) {
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(cls, next).setup()
            ShadowLooper.idleMainLooper()
            started += controller
            next = shadowOf(controller.get()).nextStartedActivity
                ?: shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        }
        return started
    }

    /** The view tree of [activity]: one line per view, with its id name and text. */
    fun describe(activity: Activity): String {
        val out = StringBuilder("${activity.javaClass.name}\n")
        fun walk(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id != View.NO_ID) {
                runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("")
            } else ""
            val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
            out.append("  ".repeat(depth + 1)).append(view.javaClass.simpleName).append(id).append(text).append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
        return out.toString()
    }

    /** Draws the window of [activity] into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
