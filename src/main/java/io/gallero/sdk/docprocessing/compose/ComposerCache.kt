/*
 * Declares ComposerCache, an interface with no members that InternalComposerCache implements.
 */
package io.gallero.sdk.docprocessing.compose

interface ComposerCache
