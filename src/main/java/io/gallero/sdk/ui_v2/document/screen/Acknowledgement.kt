package io.gallero.sdk.ui_v2.document.screen

import android.net.Uri

/**
 * Represents the acknowledgement screen route and its associated parameters.
 * This class implements [ScannerSessionRoute] to define the navigation route
 * for the acknowledgement step.
 *
 * @property pageId The unique identifier of the page being acknowledged.
 */
internal class Acknowledgement internal constructor(
    private val pageId: String,
) : ScannerSessionRoute {

    /**
     * Defines the route for the Acknowledgement screen, carrying the URI-encoded page ID.
     *
     * @return The route string for the Acknowledgement screen.
     */
    override fun toString(): String = "acknowledgement/${Uri.encode(pageId)}"

    /**
     * Empty. It still gives Acknowledgement.Companion as a receiver for extension functions.
     */
    companion object
}
