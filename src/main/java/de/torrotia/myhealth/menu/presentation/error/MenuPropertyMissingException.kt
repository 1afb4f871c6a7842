package de.torrotia.myhealth.menu.presentation.error

/**
 * A property the screen needs is missing from the sub menu's properties; names the property.
 */
class MenuPropertyMissingException(property: String) : Exception("Menu property missing: $property")
