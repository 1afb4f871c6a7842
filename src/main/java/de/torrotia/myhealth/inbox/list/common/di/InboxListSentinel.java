/*
 * Declares an empty final class with no state and no behavior.
 */
package de.torrotia.myhealth.inbox.list.common.di;

public final class InboxListSentinel {
}
