/*
 * Declares a public interface with no members.
 */
package io.gallero.sdk.persistence

interface StorageSpaceAware
