package de.torrotia.myhealth.submission.tips.data.repository

import de.torrotia.myhealth.submission.tips.data.error.TipsLoadingException
import de.torrotia.myhealth.submission.tips.data.model.Tips
import de.torrotia.myhealth.submission.tips.data.provider.TipsAssetProvider
import de.torrotia.myhealth.submission.tips.data.provider.TipsSharedPreferencesProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * el repository de los tips.
 *
 * Devuelve el objeto de tips si es necesario para display y
 * guarda la hora que se mostro tips.
 *
 * @property assetProvider proporciona los tips.
 * @property preferencesProvider proporciona la hora de la última muestra de tips.
 */
class TipsRepository @Inject constructor(
    private val assetProvider: TipsAssetProvider,
    private val preferencesProvider: TipsSharedPreferencesProvider
) {

    /**
     * 48 hours, i.e. 48 * 3,600,000 = 172,800,000 ms.
     */
    private val showTipsAfter = TimeUnit.HOURS.toMillis(48)

    /**
     * si se requiere mostrar tips.
     *
     * @return true si se muestra el tip. De lo contrario false
     */
    fun areTipsRequired(): Boolean {
        val lastTime = preferencesProvider.getTipsLastShown()

        // Strict comparison: at exactly 48 hours after the last display the tips are still not
        // required. Both times are wall-clock, so changing the device clock moves the window.
        return lastTime + showTipsAfter < System.currentTimeMillis()
    }

    /**
     * devuelve los tips.
     *
     * @throws TipsLoadingException si no se pueden cargar los tips.
     * @return el objeto tips.
     */
    @Throws(TipsLoadingException::class)
    fun getTips(): Tips = assetProvider.getTips()

    /**
     * guardar la marca de tiempo cuando se muestra tips.
     */
    fun saveTipsShown() {
        // Stores the wall-clock time read by areTipsRequired, so each display restarts the 48-hour
        // window.
        preferencesProvider.setTipsLastShown(System.currentTimeMillis())
    }
}
