/*
 * Lets callers show the link-token dialog and receive the linking outcome as a Single. The linking
 * type defaults to BIOMETRIC_ONLY when omitted.
 */
package de.torrotia.ciamkit.presentation.biometric.resolver

import androidx.fragment.app.FragmentActivity
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType
import io.reactivex.Single

interface LinkTokenDelegate {

    fun showLinkTokenDialog(
        activity: FragmentActivity,
        linkingType: LinkingType = LinkingType.BIOMETRIC_ONLY,
    ): Single<LinkingResult>

}
