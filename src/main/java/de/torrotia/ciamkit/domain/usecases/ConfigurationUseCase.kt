/*
 * Stores the given configuration in the shared ConfigurationCenter when the Single is subscribed,
 * not when build is called.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.ConfigurationMissingError
import de.torrotia.ciamkit.domain.models.Configuration
import io.reactivex.Single
import javax.inject.Inject

internal class ConfigurationUseCase @Inject constructor() : SingleUseCase<Unit, Configuration>() {
    override fun build(param: Configuration): Single<Unit> {
        return Single.fromCallable {
            ConfigurationCenter.configuration = param
        }.onErrorResumeNext {
            Single.error(ConfigurationMissingError(it))
        }
    }
}
