/*
 * Reified Gson deserializers that take either a parsed JSON tree or a raw string.
 */
package de.torrotia.ciamkit.core.extensions

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

/**
 * The anonymous TypeToken subclass keeps the full generic type, so List<Item> keeps its element
 * type instead of being erased.
 */
inline fun <reified T> Gson.fromJson(jsonElement: JsonElement): T = fromJson(jsonElement, object : TypeToken<T>() {}.type)
inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object : TypeToken<T>() {}.type)
