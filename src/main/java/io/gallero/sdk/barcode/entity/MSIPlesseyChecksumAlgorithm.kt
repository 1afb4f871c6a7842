package io.gallero.sdk.barcode.entity

/**
 * MSI Plessey checksum algorithms; flag is the bit the core scanner's mask uses.
 */
enum class MSIPlesseyChecksumAlgorithm(val flag: Int) {
    None(0), Mod10(1), Mod11IBM(2), Mod11NCR(4), Mod1010(8), Mod1110IBM(16), Mod1110NCR(32)
}
