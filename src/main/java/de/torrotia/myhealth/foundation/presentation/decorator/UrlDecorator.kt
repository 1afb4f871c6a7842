package de.torrotia.myhealth.foundation.presentation.decorator

import android.net.Uri

class UrlDecorator(private val baseUrl: String) {

    companion object {
        /**
         * Keeps the existing query of url and adds one more parameter after it.
         */
        fun appendTrackingQueryParam(url: String, queryParamName: String, queryParam: String): String {
            val uri: Uri = Uri.parse(url)
            return uri
                .buildUpon()
                .appendQueryParameter(queryParamName, queryParam)
                .build()
                .toString()
        }
    }

    /**
     * Inside the nested run, setters go to the Builder and bare scheme/authority/encodedPath read
     * the parsed baseUrl; its query is dropped.
     */
    private val queryUrlBuilder: Uri.Builder = Uri.Builder().run {
        Uri.parse(baseUrl).run {
            scheme(scheme)
            authority(authority)
            encodedPath(encodedPath)
        }
    }

    /**
     * Every later build() includes all parameters appended so far.
     */
    fun appendQueryParameter(name: String, value: String) {
        queryUrlBuilder.appendQueryParameter(name, value)
    }

    fun build(): Uri = queryUrlBuilder.build()

}
