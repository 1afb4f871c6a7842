/*
 * Relays a PIN prompt's outcome to a waiting Rx Single through one shared subject.
 * requestPinAuthentication opens a fresh subject, and either callback then emits CANCELED or
 * SUCCESS and completes it.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier.support

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

object PinIdentifierAuthenticationTransceiver {

    private var publisher: PublishSubject<BiometricAuthenticationResult> =
        PublishSubject.create<BiometricAuthenticationResult>()


    fun onPinAuthenticationCancelled() {
        publisher.onNext(BiometricAuthenticationResult.CANCELED)
        publisher.onComplete()
    }


    fun onPinAuthenticationCompleted() {
        publisher.onNext(BiometricAuthenticationResult.SUCCESS)
        publisher.onComplete()
    }


    fun requestPinAuthentication(): Single<BiometricAuthenticationResult> {
        // Replacing the subject leaves any earlier pending Single without an answer. Subscribe
        // before a callback fires: a PublishSubject drops earlier events, and completion alone
        // makes firstOrError fail.
        publisher = PublishSubject.create<BiometricAuthenticationResult>()
        return publisher.firstOrError()
    }


}
