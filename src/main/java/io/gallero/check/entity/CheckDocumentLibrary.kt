/*
 * Declares an empty singleton object with no members in the check entity package.
 */
package io.gallero.check.entity

object CheckDocumentLibrary { }
