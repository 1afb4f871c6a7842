/*
 * Implements StorageSpaceAware, keeping the given Context in a mutable, nullable property.
 */
package io.gallero.sdk.persistence

import android.content.Context

class StorageSpaceAwareImpl constructor(context: Context) : StorageSpaceAware {
    var context: Context? = context
}
