/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.uikit.presentation.extensions;

public final class ExtensionsHolder {

}
