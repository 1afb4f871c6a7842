/*
 * Empty final class with no members, fields or behaviour.
 */
package de.torrotia.ciamkit.data.providers.support;

public final class SupportMarker {}
