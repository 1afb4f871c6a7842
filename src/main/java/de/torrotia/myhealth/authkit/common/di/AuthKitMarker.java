/*
 * Empty final class with no fields or methods; it carries no behavior.
 */
package de.torrotia.myhealth.authkit.common.di;

public final class AuthKitMarker {
}
