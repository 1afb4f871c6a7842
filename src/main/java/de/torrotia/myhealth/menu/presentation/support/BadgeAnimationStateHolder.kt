package de.torrotia.myhealth.menu.presentation.support

/**
 * Remembers for which tile and badge text the badge's pulse animation was already shown, so it
 * pulses once per badge text; [reset] forgets all of them. Kept in memory for the app's run.
 */
object BadgeAnimationStateHolder {

    private val shown = mutableSetOf<Pair<String, String>>()

    @Synchronized
    fun isAnimationShown(identifier: String, badge: String): Boolean = (identifier to badge) in shown

    @Synchronized
    fun setAnimationShown(identifier: String, badge: String) {
        shown += identifier to badge
    }

    @Synchronized
    fun reset() {
        shown.clear()
    }
}
