package de.torrotia.testsupport

import de.torrotia.foundation.modules.authentication.AuthOptions
import de.torrotia.foundation.modules.authentication.AuthenticationHandler
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The foundation's token source in the sign-in kit's place (its login needs the browser played,
 * see ciamkit/SignInTest): signs [user] in at the stand-in server's authorize and token endpoints
 * once, then refreshes a token for each endpoint scope asked for.
 */
class StubSignIn(private val serverUrl: String, user: String = "erika") : AuthenticationHandler {

    private val refreshToken: String
    private val tokens = mutableMapOf<String, String>()

    init {
        val redirect = "huk-digs://oauth2/callback"
        val authorize = URL("$serverUrl/auth/authorize?client_id=$CLIENT&response_type=code&code_challenge=$VERIFIER" +
            "&code_challenge_method=plain&login_hint=$user&redirect_uri=${enc(redirect)}").openConnection() as HttpURLConnection
        authorize.instanceFollowRedirects = false
        val code = authorize.getHeaderField("Location").substringAfter("code=").substringBefore('&')
        refreshToken = post("grant_type=authorization_code&code=$code&redirect_uri=${enc(redirect)}&code_verifier=$VERIFIER")
            .getString("refresh_token")
    }

    /** A token for [scope]: what the real handler hands the foundation for an endpoint. */
    fun token(scope: String): String = synchronized(tokens) {
        tokens.getOrPut(scope) { post("grant_type=refresh_token&refresh_token=${enc(refreshToken)}&scope=$scope").getString("access_token") }
    }

    override suspend fun retrieveAccessToken(url: String, scope: String, authOptions: AuthOptions): String? = token(scope)

    private fun post(form: String): JSONObject {
        val connection = URL("$serverUrl/auth/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("$form&client_id=$CLIENT".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    private companion object {
        const val CLIENT = "myhealth-android"
        const val VERIFIER = "test-verifier-0123456789-0123456789-0123456789"
    }
}
