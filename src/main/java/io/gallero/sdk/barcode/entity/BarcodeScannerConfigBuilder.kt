/*
 * Declares a class without properties or methods, creatable only through its implicit no-argument
 * constructor.
 */
package io.gallero.sdk.barcode.entity

class BarcodeScannerConfigBuilder
