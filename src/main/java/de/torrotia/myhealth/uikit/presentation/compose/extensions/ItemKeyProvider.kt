package de.torrotia.myhealth.uikit.presentation.compose.extensions

// Provides the key of the item at the given index.
internal class ItemKeyProvider(private val key: (Int, Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    /**
     * The index must lie within items; the key lambda receives both the index and the item.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
