/*
 * Common type for the default and stub text orientation scanners; it declares no members.
 */
package io.gallero.sdk.textorientation

interface TextOrientationScanner {
}
