package io.gallero.sdk.ui_v2.barcode.components

/**
 * Every item gets the same null type, so any slot may be reused.
 */
internal object NullItemKey : Function1<Any?, Any?> {
    // returns null, so items get no content type
    override fun invoke(item: Any?): Any? {
        return null
    }
}
