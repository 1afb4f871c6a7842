/*
 * An UnsupportedOperationException whose message starts null and can be set after construction.
 */
package io.gallero.sdk.exceptions.imageprocessing

class ImageProcessorInitialisationException: UnsupportedOperationException() {
    override var message: String? = null
}
