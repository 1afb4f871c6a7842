/*
 * A marker interface with no members, implemented by the capture-interval predicate.
 */
package io.gallero.sdk.camera.autosnapping

interface ResettablePredicate
