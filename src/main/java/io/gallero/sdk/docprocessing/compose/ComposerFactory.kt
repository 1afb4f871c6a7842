package io.gallero.sdk.docprocessing.compose

/**
 * Single point for providing instance of [Composer]
 */
interface ComposerFactory {

    /**
     * Implements the member-less Composer marker.
     */
    class DummyComposer : Composer

}
