package de.torrotia.ciamkit.presentation.commands.support

import android.net.Uri
import de.torrotia.ciamkit.core.extensions.multiLet
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.presentation.errors.AuthorizeCancelledError
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Objective:
 * This is to transfer / broadcast the authorization code to the emitter of the response.
 * The authorization code will be used to request ID/Access/Refresh tokens.
 */
object AuthorizationCodeTransceiver {
    var publisher: PublishSubject<Uri> = PublishSubject.create()
    var authenticationFinished = AtomicBoolean(false)

    fun onUserAuthenticationCancelled() {
        // Subscribers get the cancel error, since the following onComplete is then ignored;
        // without subscribers the subject just completes.
        if(publisher.hasObservers()){
            publisher.onError(AuthorizeCancelledError())
        }
        publisher.onComplete()
        authenticationFinished.set(true)
    }

    /**
     * Receives the authorization uri upon the completion of the user authentication process.
     * If its scheme and host match the configured redirect uri, it is broadcast to the emitter of the response.
     *
     * @param authorizationUri    The `uri` contains the authorization code used to request for ID/Access/Refresh tokens.
     */
    fun onUserAuthenticationCompleted(authorizationUri: Uri?) {
        val redirectUri = ConfigurationCenter.configuration?.redirectUri
        multiLet(redirectUri, authorizationUri) { configuredRedirectUri, receivedUri ->
            val expectedUri = Uri.parse(configuredRedirectUri)
            // Only scheme and host are compared, not path or query. A non-matching uri is dropped
            // and the request keeps waiting.
            if(expectedUri.scheme == receivedUri.scheme && expectedUri.host == receivedUri.host){
                publisher.onNext(receivedUri)
                publisher.onComplete()
                // Keeps the fallback timer in InvisibleWebViewManager from opening the login
                // WebView.
                authenticationFinished.set(true)
                //To avoid observer-leak it stops here.
                InvisibleWebViewManager.disposableLoadWebView?.dispose()
            }
        }
    }

    /**
     * Starts a new request for the authorization uri.
     *
     * @return The uri with the authorization code needed to request for ID/Access/Refresh tokens.
     */
    fun requestUserAuthentication(): Single<Uri> {
        // A terminated subject emits nothing more, so each request gets a new one; firstOrError
        // fails if it completes without a uri.
        publisher = PublishSubject.create()
        return publisher.firstOrError()
    }
}
