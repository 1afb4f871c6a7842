/*
 * Pairs a class with a type name as a Jackson NamedType for subtype registration.
 */
package de.torrotia.foundation.extensions

import com.fasterxml.jackson.databind.jsontype.NamedType

fun Class<*>.named(that: String): NamedType = NamedType(this, that)
