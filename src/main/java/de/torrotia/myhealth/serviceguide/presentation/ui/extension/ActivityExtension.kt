/*
 * Animates the service guide activity on tablets between two layouts: a list-only layout and a
 * list-plus-detail layout. transitionToMaster widens uiList from the master width dimension to the
 * full display width. At the same time it slides uiContent right by one display width.
 * transitionToMasterDetail plays the same animators in reverse. The divider's alpha is set before
 * any early return, and the animators come from ViewExtension and run together in one AnimatorSet.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui.extension

import android.animation.AnimatorSet
import android.view.View
import androidx.fragment.app.FragmentContainerView
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.presentation.ui.ServiceGuideActivity
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet

fun ServiceGuideActivity.transitionToMaster() {
    if (!isTablet()) return

    findViewById<View?>(R.id.uiDivider)?.alpha = 0f
    // Either container missing ends the call without animating, although the divider alpha has
    // already changed.
    val uiList = findViewById<FragmentContainerView?>(R.id.uiList) ?: return
    val uiContent = findViewById<FragmentContainerView?>(R.id.uiContent) ?: return

    val matchParentWidth = resources.displayMetrics.widthPixels
    // If uiList is already as wide as the display, for example 1200 px on a 1200 px screen,
    // nothing is animated, so repeat calls don't restart the transition.
    if (uiList.width == matchParentWidth) return

    AnimatorSet().apply {
        playTogether(
            uiList.widthAnimator(
                resources.getDimension(R.dimen.width_master_detail_list).toInt(), matchParentWidth
            ),
            uiContent.translateXAnimator(
                0f, resources.displayMetrics.widthPixels * 1.0f
            )
        )
    }.start()
}

fun ServiceGuideActivity.transitionToMasterDetail() {
    if (!isTablet()) return

    findViewById<View?>(R.id.uiDivider)?.alpha = 1f
    val uiList = findViewById<FragmentContainerView?>(R.id.uiList) ?: return
    val uiContent = findViewById<FragmentContainerView?>(R.id.uiContent) ?: return

    val masterWidth = resources.getDimension(R.dimen.width_master_detail_list).toInt()
    // Skips the animation when the list already has the master width.
    if (uiList.width == masterWidth) return

    AnimatorSet().apply {
        playTogether(
            uiList.widthAnimator(
                resources.displayMetrics.widthPixels, masterWidth
            ),
            uiContent.translateXAnimator(
                resources.displayMetrics.widthPixels * 1.0f, 0f
            )
        )
    }.start()
}
