/*
 * Parses a JSON byte array into a list of TravelMenuItem and publishes the outcome on
 * menuItemStream as a Result, using the object mapper from the injected foundation.
 */
package de.torrotia.hukservices.modules.travel.menu.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fasterxml.jackson.core.type.TypeReference
import de.torrotia.foundation.HukFoundation
import javax.inject.Inject
import org.json.JSONException

class TravelMenuViewModel @Inject constructor(
    foundation: HukFoundation,
) : ViewModel() {

    private val objectMapper = foundation.objectMapper

    private val mutableMenuItemStream: MutableLiveData<Result<List<TravelMenuItem>>> by lazy {
        MutableLiveData<Result<List<TravelMenuItem>>>()
    }

    val menuItemStream: LiveData<Result<List<TravelMenuItem>>>
        get() = mutableMenuItemStream

    /**
     * Nothing is thrown to the caller; the try expression's value is Unit on both paths.
     */
    fun loadMenuItemStream(items: ByteArray) = try {
        val menuItems = objectMapper.readValue(items, object : TypeReference<List<TravelMenuItem>>() {})
        mutableMenuItemStream.postValue(Result.success(menuItems))
    } catch (exception: Throwable) {
        // Any Throwable, such as malformed JSON or a missing required field, is wrapped in a
        // JSONException holding the original's text and posted as a failure.
        mutableMenuItemStream.postValue(Result.failure(JSONException(exception.toString())))
    }
}
