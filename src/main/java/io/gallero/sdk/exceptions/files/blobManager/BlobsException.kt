/*
 * An IOException subclass whose message is a mutable property that stays null until assigned.
 */
package io.gallero.sdk.exceptions.files.blobManager

import java.io.IOException

open class BlobsException: IOException() {
    override var message: String? = null
}
