/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

public final class CloudMessagingDiSentinel {
}
