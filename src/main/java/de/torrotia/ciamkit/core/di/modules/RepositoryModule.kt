/*
 * Binds each domain repository interface to its data-layer implementation, which Dagger constructs
 * together with its dependencies. Each binding is @Singleton, so within one component every
 * consumer of an interface shares one instance. The scope belongs to the interface binding: code
 * that injects an implementation class directly goes through that class's own binding, which this
 * module does not scope.
 */
package de.torrotia.ciamkit.core.di.modules

import dagger.Module
import dagger.Provides
import de.torrotia.ciamkit.data.repositories.AuthorizeRepositoryImpl
import de.torrotia.ciamkit.data.repositories.ClientUuidRepositoryImpl
import de.torrotia.ciamkit.data.repositories.LinkRepositoryImpl
import de.torrotia.ciamkit.data.repositories.LogoutRepositoryImpl
import de.torrotia.ciamkit.data.repositories.MandateRepositoryImpl
import de.torrotia.ciamkit.data.repositories.RefreshTokenRepositoryImpl
import de.torrotia.ciamkit.data.repositories.ScopesRepositoryImpl
import de.torrotia.ciamkit.data.repositories.TokenDecoderRepositoryImpl
import de.torrotia.ciamkit.data.repositories.TokenNetworkRepositoryImpl
import de.torrotia.ciamkit.data.repositories.TokenRepositoryImpl
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import de.torrotia.ciamkit.domain.repositories.LogoutRepository
import de.torrotia.ciamkit.domain.repositories.MandateRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.domain.repositories.ScopesRepository
import de.torrotia.ciamkit.domain.repositories.TokenDecoderRepository
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository
import de.torrotia.ciamkit.domain.repositories.TokenRepository
import javax.inject.Singleton

@Module
class RepositoryModule {

    /**
     * Each method returns its argument unchanged; only the return type decides which requests it
     * answers.
     */
    @Provides
    @Singleton
    fun provideAuthorizeRepository(repository: AuthorizeRepositoryImpl): AuthorizeRepository =
        repository

    /**
     * Dagger matches on the LinkRepository return type, so the method name plays no part in
     * resolution.
     */
    @Provides
    @Singleton
    fun provideBiometricLinkRepository(repository: LinkRepositoryImpl): LinkRepository =
        repository

    @Provides
    @Singleton
    fun provideClientUuidRepository(repository: ClientUuidRepositoryImpl): ClientUuidRepository =
        repository

    @Provides
    @Singleton
    fun provideLogoutRepository(repository: LogoutRepositoryImpl): LogoutRepository =
        repository

    @Provides
    @Singleton
    fun provideMandateRepository(repository: MandateRepositoryImpl): MandateRepository =
        repository

    /**
     * The refresh-token, token and token-network repositories are separate bindings, so each gets
     * its own singleton.
     */
    @Provides
    @Singleton
    fun provideRefreshTokenRepository(repository: RefreshTokenRepositoryImpl): RefreshTokenRepository =
        repository

    @Provides
    @Singleton
    fun provideScopesRepository(repository: ScopesRepositoryImpl): ScopesRepository =
        repository

    @Provides
    @Singleton
    fun provideTokenDecoderRepository(repository: TokenDecoderRepositoryImpl): TokenDecoderRepository =
        repository

    @Provides
    @Singleton
    fun provideTokenNetworkRepository(repository: TokenNetworkRepositoryImpl): TokenNetworkRepository =
        repository

    /**
     * Adding an interface means adding one more provider here; a second provider for the same
     * return type would fail the graph at compile time.
     */
    @Provides
    @Singleton
    fun provideTokenRepository(repository: TokenRepositoryImpl): TokenRepository =
        repository

}
