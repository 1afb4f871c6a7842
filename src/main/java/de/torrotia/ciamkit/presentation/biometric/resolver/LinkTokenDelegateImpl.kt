/*
 * Shows the link-token dialog fragment at most once per activity and hands back its first
 * published linking result.
 */
package de.torrotia.ciamkit.presentation.biometric.resolver

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType
import de.torrotia.ciamkit.presentation.biometric.LinkTokenDialogFragment
import io.reactivex.Single
import javax.inject.Inject

class LinkTokenDelegateImpl @Inject constructor() : LinkTokenDelegate {

    override fun showLinkTokenDialog(
        activity: FragmentActivity,
        linkingType: LinkingType
    ): Single<LinkingResult> {
        // A fragment already registered under this tag is reused, so repeat calls do not stack a
        // second dialog. In that case the passed linkingType is ignored.
        val existingFragment: Fragment? = activity.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LINK")
        val availableFragment: LinkTokenDialogFragment = if (existingFragment is LinkTokenDialogFragment) {
            existingFragment
        } else {
            LinkTokenDialogFragment(linkingType)
        }
        // A reused fragment that is already added is not shown a second time.
        if (!availableFragment.isAdded) {
            availableFragment.show(activity.supportFragmentManager, "TAG_FRAGMENT_LINK")
        }

        // The Single errors if the publisher completes without emitting.
        return availableFragment.publisher.firstOrError()
    }


}
