/*
 * Datastore error named for Realm; the cause is optional and the message is always null.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class RealmException(cause: Throwable? = null): DatastoreException(cause = cause)
