package de.torrotia.digscore.common.di;

/**
 * Empty final class with no members, state or behavior.
 */
public final class DiNamespace {}
