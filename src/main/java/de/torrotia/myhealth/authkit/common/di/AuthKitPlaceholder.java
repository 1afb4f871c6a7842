/*
 * Final class with no members, so it holds no state or logic.
 */
package de.torrotia.myhealth.authkit.common.di;

public final class AuthKitPlaceholder {
}
