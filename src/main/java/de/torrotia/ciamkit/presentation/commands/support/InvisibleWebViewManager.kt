/*
 * Falls back from a hidden WebView load to the visible login WebView. Once loading finishes, a
 * DELAY_TIME-second timer on the computation scheduler calls startLoginWebView on the main thread,
 * unless AuthorizationCodeTransceiver has already marked authentication finished. A loading error
 * calls it at once. Both flags react only when they change from false to true.
 */
package de.torrotia.ciamkit.presentation.commands.support

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

object InvisibleWebViewManager {

    /**
     * Stays a no-op until it is assigned, so it must be set before either flag turns true or no
     * fallback appears.
     */
    var startLoginWebView: () -> Unit = {}

    //Once loading has finished, falls back to the login WebView if authentication
    //has not finished within DELAY_TIME.
    var loadWebViewFinished by Delegates.observable(false){ _, oldValue, newValue ->
        if (newValue != oldValue) {
            if (newValue) {
                disposableLoadWebView = Single.just(Unit)
                    .delay(DELAY_TIME, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if(!AuthorizationCodeTransceiver.authenticationFinished.get()){
                            // Setting the flag before the invoke means any later timer run sees
                            // authentication as finished and does not launch the login view again.
                            AuthorizationCodeTransceiver.authenticationFinished.set(true)
                            startLoginWebView.invoke()
                        }
                    }
            }
        }
    }
    var loadWebViewError by Delegates.observable(false){ _, oldValue, newValue ->
        if (newValue != oldValue) {
            if (newValue){
                startLoginWebView.invoke()
            }
        }
    }
    private const val DELAY_TIME = 8L //8sec
    var disposableLoadWebView: Disposable? = null //Tracking for the one-time response
}
