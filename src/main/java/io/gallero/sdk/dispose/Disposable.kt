/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package io.gallero.sdk.dispose

interface Disposable
