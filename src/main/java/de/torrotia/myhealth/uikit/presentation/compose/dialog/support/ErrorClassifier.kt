@file:JvmName("ErrorClassificationKt")

package de.torrotia.myhealth.uikit.presentation.compose.dialog.support

import de.torrotia.foundation.common.error.NetworkConnectionException

import java.net.UnknownHostException

/**
 * Classifies as [ErrorClassification.CONNECTION_ERROR] if this throwable or any cause in its [Throwable.cause] chain is a
 * [NetworkConnectionException] or an [UnknownHostException]. The chain ends at a cause pointing back to this throwable.
 */
fun Throwable.classify(): ErrorClassification {
    // The sequence starts with this throwable itself, so a direct NetworkConnectionException or
    // UnknownHostException also counts as Connection.
    val isNetwork = generateSequence(this) { it.cause?.takeIf { cause -> cause != this@classify } }
        .any { it is NetworkConnectionException || it is UnknownHostException }
    return if (isNetwork) ErrorClassification.CONNECTION_ERROR else ErrorClassification.OTHER_ERROR
}
