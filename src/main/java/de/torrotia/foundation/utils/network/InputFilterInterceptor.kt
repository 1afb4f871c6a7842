/*
 * Rewrites outgoing POST requests whose body is a JSON object. Before the request goes on, the
 * string values of keys listed in HukFoundationConfiguration.registeredPostFieldsForEscaping are
 * escaped through InputFilterPattern. intercept reads the body with bodyToString, parses it, lets
 * traverseJson edit the parsed object in place, then rebuilds the request with the serialized
 * result.
 */
package de.torrotia.foundation.utils.network

import de.torrotia.foundation.config.HukFoundationConfiguration
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class InputFilterInterceptor: Interceptor {

    /**
     * Returns an empty string for a null body, so intercept then forwards the request unchanged.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request ?: return ""
            request.writeTo(buffer)
            buffer.close()
            buffer.readUtf8()
        }catch (e: IOException) {
            e.message.toString()
        }
    }

    /**
     * Edits the object in place and searches nested objects at any depth, but does not visit
     * values inside JSON arrays.
     */
    private fun traverseJson(jsonObject: JSONObject) {
        // Loop through all keys of the current JSON object
        for (key in jsonObject.keys()) {
            // If the value of the current key is a JSONObject, recurse into it
            if (jsonObject.get(key) is JSONObject) {
                val nestedJsonObject = jsonObject.getJSONObject(key)
                traverseJson(nestedJsonObject)
            }

            // If the value of the current key is a String, escape it when the key is registered for escaping
            if (jsonObject.get(key) is String) {
                // Matching goes by key name alone, so a registered key is escaped at whatever
                // depth it appears.
                if (HukFoundationConfiguration.registeredPostFieldsForEscaping.contains(key)) {
                    jsonObject.put(key, InputFilterPattern.escapeCharacters(jsonObject.getString(key)))
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var originalRequest: Request = chain.request()

        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        if (originalRequest.method.equals("POST", true)) {
            val body = bodyToString(originalRequest.body)

            if (body.isNotEmpty()) {
                // A body that is not a JSON object, such as form data or a top-level array, is
                // sent exactly as received.
                val jsonObject = try { JSONObject(body) } catch (e: JSONException) { return chain.proceed(originalRequest) }
                traverseJson(jsonObject)
                val newBody: String = jsonObject.toString()
                // Built from the original request's builder, so the URL and headers carry over and
                // only the body changes, keeping its content type.
                originalRequest = requestBuilder
                    .post(newBody.toRequestBody(originalRequest.body?.contentType()))
                    .build()
            }
        }
        return chain.proceed(originalRequest)
    }
}
