package de.torrotia.myhealth.submission.tips.presentation.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import de.torrotia.myhealth.submission.tips.common.ConfigurationCenter
import de.torrotia.myhealth.submission.tips.data.model.Tips
import de.torrotia.myhealth.submission.tips.data.repository.TipsRepository
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState
import javax.inject.Inject

/**
 * El ViewModel para la característica de tips de envío.
 *
 * @see ViewModel
 */
class TipsViewModel : ViewModel() {

    /**
     * El repositorio utilizado para cargar las tips.
     */
    @Inject
    lateinit var repository: TipsRepository

    /**
     * Gestiona los cambios de estado para la demostración sobre consejos.
     */
    var uiState: UiState<Tips> by mutableStateOf<UiState<Tips>>(UiState.Loading)
        /**
         * Only this ViewModel changes the state; the UI just observes it.
         */
        private set

    /**
     * Injection must come before loadTips, which reads repository. Without a configured component,
     * that read throws UninitializedPropertyAccessException, which loadTips catches and turns into
     * a failure state.
     */
    init {
        ConfigurationCenter.component?.inject(this)

        loadTips()
    }

    /**
     * Carga los datos de tips.
     */
    private fun loadTips() {
        // Loading runs synchronously during construction. Any failure is tracked and kept as a
        // Result, so uiState always leaves Loading.
        val data = try {
            Result.success(repository.getTips())
        } catch (throwable: Throwable) {
            throwable.trackError()

            Result.failure(throwable)
        }

        uiState = data.toUiState()
    }

    /**
     * Guarda la hora del último cuando se muestra tips.
     */
    fun setTipsShown() {
        repository.saveTipsShown()
    }
}
