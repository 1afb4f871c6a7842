/*
 * Declares an empty final class with no state and no behavior.
 */
package de.torrotia.myhealth.inbox.viewer.common.di;

public final class InboxViewerSentinel {
}
