package app.tracking.event

/**
 * User interaction actions, each with its tracked type string.
 */
enum class ActionType(val typeString: String) {
    /**
     * typeString is the tracked value, so renaming a constant leaves tracking unchanged but
     * editing its string does not.
     */
    Click("click"),
    ClickNext("click_next"),
    ClickBack("click_back"),
    ClickCtaButton("click_cta_button"),
    ClickOnCross("click_on_cross"),
    Swipe("swipe"),
    SwipeBack("swipe_back"),
    SwipeDown("swipe_down"),
    SwipeNext("swipe_next"),
    SwipeUp("swipe_up"),
    Hold("hold")
}
