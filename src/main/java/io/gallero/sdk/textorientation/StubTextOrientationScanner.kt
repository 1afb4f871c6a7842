/*
 * A TextOrientationScanner variant that is built with an optional SapManager, which may be null.
 */
package io.gallero.sdk.textorientation

import io.gallero.sap.SapManager

class StubTextOrientationScanner(
        private val sapManager: SapManager?
) : TextOrientationScanner
