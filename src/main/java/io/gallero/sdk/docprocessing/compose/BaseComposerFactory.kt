/*
 * Implements ComposerFactory by holding a SimpleComposer and a JpegComposer, and declares no other
 * members.
 */
package io.gallero.sdk.docprocessing.compose

class BaseComposerFactory(
        private val simpleComposer: SimpleComposer,
        private val jpegComposer: JpegComposer
) : ComposerFactory
