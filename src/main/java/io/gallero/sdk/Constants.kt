/*
 * Declares an empty public object with no members.
 */
package io.gallero.sdk

object Constants
