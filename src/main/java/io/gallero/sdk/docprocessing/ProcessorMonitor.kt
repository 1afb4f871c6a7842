/*
 * Declares a generic interface with no members, so implementing it requires no methods.
 */
package io.gallero.sdk.docprocessing

interface ProcessorMonitor<T>
