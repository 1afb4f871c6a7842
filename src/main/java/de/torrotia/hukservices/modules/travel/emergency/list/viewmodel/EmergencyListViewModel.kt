/*
 * Supplies an emergency-list screen with the device location and connectivity checks.
 * loadLocationStream runs the location use case in viewModelScope and posts either a Maps LatLng
 * or the use case's failure to locationStream. Connectivity checks read
 * foundation.networkProfiler, so foundation must be injected before any of them runs.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.viewmodel

import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.domain.usecase.LocationRequestUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmergencyListViewModel : ViewModel() {

    @Inject
    lateinit var foundation: HukFoundation

    private val mutableLocationStream: MutableLiveData<Result<LatLng>> by lazy {
        MutableLiveData<Result<LatLng>>()
    }

    val locationStream: LiveData<Result<LatLng>>
        get() = mutableLocationStream

    private var currentLatLng: LatLng? = null

    @AnyThread
    fun isInternetConnected(@MainThread onComplete: (Boolean) -> Unit) {
        // Checks on IO, then calls onComplete on Main; if viewModelScope is cancelled first,
        // onComplete never runs.
        viewModelScope.launch(Dispatchers.IO) {
            val isConnected = foundation.networkProfiler.isConnectedToInternet()
            withContext(Dispatchers.Main) {
                onComplete(isConnected)
            }
        }
    }

    @AnyThread
    fun isNetworkConnected(): Boolean = foundation.networkProfiler.isConnectedToNetwork()

    fun loadLocationStream() {
        viewModelScope.launch {
            val location = LocationRequestUseCase(Dispatchers.IO).execute()
            if (location.isSuccess) {
                val coordinates = location.getOrThrow()
                currentLatLng = LatLng(coordinates.latitude, coordinates.longitude)
            }
            // Result.map keeps a failure unchanged, so observers get the original exception;
            // postValue delivers only the latest value if several are posted quickly.
            mutableLocationStream.postValue(location.map {
                LatLng(it.latitude, it.longitude)
            })
        }
    }
}
