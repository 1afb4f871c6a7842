/*
 * Defines a final class whose body is empty, with no members.
 */
package de.torrotia.myhealth.serviceguide.common.di;

public final class ServiceGuideDiMarker {
}
