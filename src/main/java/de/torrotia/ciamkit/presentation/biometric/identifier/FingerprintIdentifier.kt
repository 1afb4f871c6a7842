/*
 * Shows the fingerprint dialog, reusing one already registered under the tag, and resolves to its
 * first result. An ALTERNATIVE result hands over to PinIdentifier with the same activity and
 * prompt.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier

import androidx.fragment.app.FragmentActivity

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import de.torrotia.ciamkit.presentation.biometric.FingerprintDialogFragment
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt

import io.reactivex.Single

import javax.inject.Inject

class FingerprintIdentifier @Inject constructor(
    private val linkRepository: LinkRepository,
    private val pinIdentifier: PinIdentifier
) : BiometricIdentifier {

    override fun authenticate(activity: FragmentActivity, prompt: BiometricAuthenticationPrompt): Single<BiometricAuthenticationResult> {
        val fragmentLookup =
            activity.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_DIALOG_FINGERPRINT")
        // A new dialog gets true only when the link-token question has not been asked yet.
        val fragment = (fragmentLookup as? FingerprintDialogFragment) ?: FingerprintDialogFragment.newInstance(!linkRepository.isAlreadyAskedForLinkToken())
        try {
            // Flushes pending transactions so that isAdded sees a dialog whose show is still
            // queued. An IllegalStateException is ignored, and the check goes on.
            activity.supportFragmentManager.executePendingTransactions()
        }catch (e: IllegalStateException){
        }
        if (!fragment.isAdded) {
            fragment.show(activity.supportFragmentManager, "TAG_FRAGMENT_DIALOG_FINGERPRINT")
        }
        return fragment.publisher
            .firstOrError()
            .flatMap { result ->
                if (result == BiometricAuthenticationResult.ALTERNATIVE) {
                    pinIdentifier.authenticate(activity, prompt)
                } else {
                    Single.just(result)
                }
            }
    }

}
