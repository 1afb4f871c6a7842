/*
 * Generic contract for a repository: create one or many items, update, delete, look items up by a
 * Long id, list all, and destroy.
 */
package de.torrotia.foundation.base

interface BaseRepository<T> {

    fun create(items: List<T>): List<T>

    fun create(item: T): T

    fun delete(item: T): Boolean

    fun update(item: T): T

    fun retrieve(id: Long): T?

    fun getAllItems(): List<T>

    fun destroy()
}
