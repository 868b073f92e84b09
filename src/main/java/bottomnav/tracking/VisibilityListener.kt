/*
 * A callback pair for a visit and a leave, which EventBusVisibilityListener turns into section
 * events.
 */
package bottomnav.tracking

interface VisibilityListener {
    fun onVisit()
    fun onLeave()
}
