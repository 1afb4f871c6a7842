package de.torrotia.myhealth.authkit.common.di

import dagger.Module
import dagger.Provides
import de.torrotia.myhealth.authkit.data.repository.ServicePermissionRepositoryImpl
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository

/**
 * Dagger module responsible for providing dependencies related to authentication and service permissions.
 */
@Module
class AuthKitModule {

    /**
     * Exposes the implementation under the interface type; scoped, so one component shares one
     * repository.
     */
    @Provides
    @AuthKitScope
    fun providesServicePermissionRepository(repository: ServicePermissionRepositoryImpl): ServicePermissionRepository {
        return repository
    }
}
