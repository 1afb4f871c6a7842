/*
 * Caches the legal text as a single in-memory String item.
 */
package de.torrotia.commons.billmanagement.data.provider

import javax.inject.Inject

import de.torrotia.myhealth.foundation.data.provider.ItemCacheDataProvider

class MemoryCacheLegalProvider @Inject constructor() : ItemCacheDataProvider<String>()
