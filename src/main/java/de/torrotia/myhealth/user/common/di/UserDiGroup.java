/*
 * Declares an empty final class with no fields or methods.
 */
package de.torrotia.myhealth.user.common.di;

public final class UserDiGroup {

}
