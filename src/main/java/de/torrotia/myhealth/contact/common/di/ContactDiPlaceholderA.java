/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package de.torrotia.myhealth.contact.common.di;

public final class ContactDiPlaceholderA {
}
