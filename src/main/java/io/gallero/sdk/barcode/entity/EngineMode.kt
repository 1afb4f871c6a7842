package io.gallero.sdk.barcode.entity

/**
 * The scanning engine; coreMode is the value the core scanner takes.
 */
enum class EngineMode(val coreMode: Int) {
    NextGen(1)
}
