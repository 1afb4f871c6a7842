/*
 * Declares an empty object that is visible only inside this module.
 */
package io.gallero.sdk

internal object BlobsConstants
