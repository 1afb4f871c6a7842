/*
 * Activity that opens one deep link when it is created and then closes itself. onCreate is final,
 * so subclasses can only override getDeepLink. By default, getDeepLink reads the first deep link
 * from the launching intent and throws when there is none.
 */
package de.torrotia.myhealth.navigation.presentation.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import de.torrotia.myhealth.navigation.presentation.error.DeepLinkMissingException
import de.torrotia.myhealth.navigation.presentation.extensions.getFirstDeepLinkOrNull
import de.torrotia.myhealth.navigation.presentation.extensions.navigateTo
import de.torrotia.myhealth.navigation.presentation.model.DeepLink
import de.torrotia.myhealth.tracking.presentation.trackError

public open class DeepLinkNavigationActivity : AppCompatActivity() {

    @Throws(DeepLinkMissingException::class)
    protected open fun getDeepLink(): DeepLink {
        return intent.getFirstDeepLinkOrNull() ?: throw DeepLinkMissingException()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any failure, including a missing link, goes to trackError and is not rethrown, so finish
        // always runs.
        runCatching {
            navigateTo(deepLink = getDeepLink())
        }.onFailure { throwable ->
            trackError(error = throwable)
        }

        finish()
    }
}
