/*
 * An IOException whose message is fixed at construction and may be null.
 */
package io.gallero.sdk.exceptions.imageprocessing

import java.io.IOException

class BitmapAccessException(override val message: String?) : IOException()
