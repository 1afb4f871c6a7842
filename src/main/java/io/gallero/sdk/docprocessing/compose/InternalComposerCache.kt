/*
 * Implements ComposerCache around an Android Context, with an empty companion object and no other
 * members.
 */
package io.gallero.sdk.docprocessing.compose

import android.content.Context

class InternalComposerCache(private val context: Context) : ComposerCache {

    companion object

}
