package de.torrotia.foundation.modules.network.profiler

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.dynatrace.android.callback.OkCallback
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.tracking.presentation.track
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Instances of the [NetworkProfiler] class are responsible for providing information about
 * the devices current network state, that is if the device is connected to any network at the
 * moment and / or is connected to the cinternet.
 *
 */
class NetworkProfiler @Inject constructor(
    private val application: Application,
) {
    /**
     * The [ConnectivityManager] instance provided by the given [application].
     *
     */
    private val connectivityManager by lazy {
        // Lazy, so the system service is looked up only on the first connectivity check.
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * The [OkHttpClient] to be used for performing the ping request to detect internet
     * connectivity.
     *
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(NETWORK_PROFILER_PING_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(NETWORK_PROFILER_PING_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(NETWORK_PROFILER_PING_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .callTimeout(NETWORK_PROFILER_PING_REQUEST_TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * Performs the ping request to detect if the device is connected to the internet.
     *
     * @throws RequestFailedException
     *  If the ping request fails (timeout, unexpected status code, etc.)
     */
    private fun performPingRequest() {
        // Every failure, including timeouts, is rethrown as RequestFailedException, so callers
        // handle a single exception type.
        val requestResponse = try {
            OkCallback.execute(httpClient.newCall(
                Request.Builder()
                    .url(System.getProperty("stub.server.url")?.plus("/generate_204") ?: NETWORK_PROFILER_PING_REQUEST_URL)
                    .build()
            ))
        } catch(throwable: Throwable) {
            throw RequestFailedException(cause = throwable)
        }

        // Only 204 counts as success; any other status, including 200, is treated as no internet.
        if(requestResponse.use { it.code } != 204) {
            throw RequestFailedException(
                message = "Ping returned status code ${requestResponse.code}",
            )
        }
    }

    /**
     * Checks if the device is connected to a network and is also able to connetect to the
     * internet.
     *
     * @return
     *  True if the devices is connected to a network and the internet
     *  False if the network connection fails or the device is able to connect to the network but not to the internet
     */
    @WorkerThread
    fun isConnectedToInternet(): Boolean {
        // Skips the ping when no network is present, so an offline check returns at once instead
        // of waiting for the timeout.
        return if(isConnectedToNetwork()) {
            try {
                performPingRequest()
                true
            } catch(throwable: Throwable) {
                // Failures are tracked and mapped to false; this method never throws.
                throwable.track()
                false
            }
        } else {
            false
        }
    }

    /**
     * Checks if the device is connected to at least one network, regardless if it also
     * can connect to the internet.
     *
     * @return
     *  True if the devices is connected to at least one network
     *  False if the network connection fails, or the device can't find any network
     */
    @AnyThread
    fun isConnectedToNetwork(): Boolean {
        return try {
            val activeNetworkCaps = connectivityManager
                .getNetworkCapabilities(connectivityManager.activeNetwork)

            // A non-VPN active network decides on its own INTERNET capability. With no active
            // network or a VPN, any network with INTERNET counts.
            if(activeNetworkCaps != null && activeNetworkCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
                activeNetworkCaps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                connectivityManager.allNetworks.any { network ->
                    connectivityManager
                        .getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
                }
            }
        } catch(throwable: Throwable) {
            // Any error while querying the connectivity manager is reported as no network.
            throwable.track()
            false
        }
    }
}

/**
 * The timeout of the request in seconds, when checking if the service
 * or app has a internet connection.
 *
 */
private const val NETWORK_PROFILER_PING_REQUEST_TIMEOUT = 2L

/**
 * The URL the [NetworkProfiler] should perform the ping request on,
 * to test if the device can connect to the internet or not; the stand-in server's
 * /generate_204 when the system property stub.server.url is set.
 *
 */
private const val NETWORK_PROFILER_PING_REQUEST_URL = "https://clients3.google.com/generate_204"
