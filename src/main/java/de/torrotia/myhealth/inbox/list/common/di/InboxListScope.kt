/*
 * Scoped bindings are created once per InboxListComponent instance.
 */
package de.torrotia.myhealth.inbox.list.common.di

import javax.inject.Scope

@Scope
@Retention
annotation class InboxListScope
