/*
 * Wires the kit's object graph with Dagger. The Builder takes the one required Configuration, and
 * build() creates the component, whose initialize chains providers from the configuration to the
 * application context, the HTTP client, Retrofit, shared preferences, the key stores and finally
 * the repositories. Each repository is held in a DoubleCheck provider, so it is created once per
 * component and shared by all use cases, while use cases, biometric helpers and delegates are
 * built anew by private factory methods on every injection. The inject methods hand those use
 * cases to the commands, the view model and the activity contracts through their member injectors.
 */
package de.torrotia.ciamkit.core.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import de.torrotia.ciamkit.core.di.modules.BiometricModule;
import de.torrotia.ciamkit.core.di.modules.BiometricModule_ProvideBiometricLinkResolverFactory;
import de.torrotia.ciamkit.core.di.modules.BiometricModule_ProvideMultipleBiometricIdentifierFactory;
import de.torrotia.ciamkit.core.di.modules.BiometricModule_ProvidePinIdentifierFactory;
import de.torrotia.ciamkit.core.di.modules.CiamKitModule;
import de.torrotia.ciamkit.core.di.modules.CiamKitModule_ProvideApplicationContextFactory;
import de.torrotia.ciamkit.core.di.modules.CiamKitModule_ProvideSharedPreferencesFactory;
import de.torrotia.ciamkit.core.di.modules.NetworkModule;
import de.torrotia.ciamkit.core.di.modules.NetworkModule_ProvideNetworkDataProviderFactory;
import de.torrotia.ciamkit.core.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import de.torrotia.ciamkit.core.di.modules.NetworkModule_ProvideRetrofitFactory;
import de.torrotia.ciamkit.core.di.modules.ProviderModule;
import de.torrotia.ciamkit.core.di.modules.ProviderModule_ProvideKeyStoreProviderFactory;
import de.torrotia.ciamkit.core.di.modules.ProviderModule_ProvideProtectedKeyStoreProviderFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideAuthorizeRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideBiometricLinkRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideClientUuidRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideLogoutRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideMandateRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideRefreshTokenRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideScopesRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideTokenDecoderRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideTokenNetworkRepositoryFactory;
import de.torrotia.ciamkit.core.di.modules.RepositoryModule_ProvideTokenRepositoryFactory;
import de.torrotia.ciamkit.data.models.CodeVerifierDto_Factory;
import de.torrotia.ciamkit.data.providers.CodeVerifierProvider;
import de.torrotia.ciamkit.data.providers.CodeVerifierProvider_Factory;
import de.torrotia.ciamkit.data.providers.KeyStoreDataProvider;
import de.torrotia.ciamkit.data.providers.NetworkDataProvider;
import de.torrotia.ciamkit.data.providers.SharedPreferencesProvider;
import de.torrotia.ciamkit.data.providers.SharedPreferencesProvider_Factory;
import de.torrotia.ciamkit.data.repositories.AuthorizeRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.AuthorizeRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.ClientUuidRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.ClientUuidRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.LinkRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.LinkRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.LogoutRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.LogoutRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.MandateRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.MandateRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.RefreshTokenRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.RefreshTokenRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.ScopesRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.ScopesRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.TokenDecoderRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.TokenDecoderRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.TokenNetworkRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.TokenNetworkRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.TokenRepositoryImpl;
import de.torrotia.ciamkit.data.repositories.TokenRepositoryImpl_Factory;
import de.torrotia.ciamkit.data.repositories.support.JwtDecoder_Factory;
import de.torrotia.ciamkit.data.repositories.support.ResponseErrorMapper_Factory;
import de.torrotia.ciamkit.domain.biometric.BiometricFacade;
import de.torrotia.ciamkit.domain.biometric.support.BiometricIdentifierSelector;
import de.torrotia.ciamkit.domain.biometric.support.BiometricSupportVerifier;
import de.torrotia.ciamkit.domain.models.Configuration;
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository;
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;
import de.torrotia.ciamkit.domain.repositories.LinkRepository;
import de.torrotia.ciamkit.domain.repositories.LogoutRepository;
import de.torrotia.ciamkit.domain.repositories.MandateRepository;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;
import de.torrotia.ciamkit.domain.repositories.ScopesRepository;
import de.torrotia.ciamkit.domain.repositories.TokenDecoderRepository;
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository;
import de.torrotia.ciamkit.domain.repositories.TokenRepository;
import de.torrotia.ciamkit.domain.usecases.AccessTokenUseCase;
import de.torrotia.ciamkit.domain.usecases.AuthorizationCodeUseCase;
import de.torrotia.ciamkit.domain.usecases.AuthorizeUseCase;
import de.torrotia.ciamkit.domain.usecases.BiometricAuthenticationUseCase;
import de.torrotia.ciamkit.domain.usecases.BiometricLinkUseCase;
import de.torrotia.ciamkit.domain.usecases.ClientUuidUseCase;
import de.torrotia.ciamkit.domain.usecases.ConfigurationUseCase;
import de.torrotia.ciamkit.domain.usecases.IdTokenUseCase;
import de.torrotia.ciamkit.domain.usecases.InvalidationUseCase;
import de.torrotia.ciamkit.domain.usecases.LogoutUseCase;
import de.torrotia.ciamkit.domain.usecases.PermanentLinkUseCase;
import de.torrotia.ciamkit.domain.usecases.ReauthenticateUseCase;
import de.torrotia.ciamkit.domain.usecases.ScopesUseCase;
import de.torrotia.ciamkit.domain.usecases.SingleSignOnUseCase;
import de.torrotia.ciamkit.domain.usecases.StateUseCase;
import de.torrotia.ciamkit.domain.usecases.TokenDecoderUseCase;
import de.torrotia.ciamkit.domain.usecases.support.AccessTokenMapper;
import de.torrotia.ciamkit.presentation.biometric.identifier.MultipleBiometricIdentifier;
import de.torrotia.ciamkit.presentation.biometric.identifier.PinIdentifier;
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate;
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegateImpl;
import de.torrotia.ciamkit.presentation.commands.AccessTokenCommand;
import de.torrotia.ciamkit.presentation.commands.AccessTokenCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.AuthorizeCommand;
import de.torrotia.ciamkit.presentation.commands.AuthorizeCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.BiometricAuthenticationCommand;
import de.torrotia.ciamkit.presentation.commands.BiometricAuthenticationCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.BiometricLinkCommand;
import de.torrotia.ciamkit.presentation.commands.BiometricLinkCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.ClientUuidCommand;
import de.torrotia.ciamkit.presentation.commands.ClientUuidCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.ConfigurationCommand;
import de.torrotia.ciamkit.presentation.commands.ConfigurationCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.IdTokenCommand;
import de.torrotia.ciamkit.presentation.commands.IdTokenCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.InvalidationCommand;
import de.torrotia.ciamkit.presentation.commands.InvalidationCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.LinkCommand;
import de.torrotia.ciamkit.presentation.commands.LinkCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.LogoutCommand;
import de.torrotia.ciamkit.presentation.commands.LogoutCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.ReauthenticateCommand;
import de.torrotia.ciamkit.presentation.commands.ReauthenticateCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.ScopesCommand;
import de.torrotia.ciamkit.presentation.commands.ScopesCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.SingleSignOnCommand;
import de.torrotia.ciamkit.presentation.commands.SingleSignOnCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.StateCommand;
import de.torrotia.ciamkit.presentation.commands.StateCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.commands.TokenDecoderCommand;
import de.torrotia.ciamkit.presentation.commands.TokenDecoderCommand_MembersInjector;
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity;
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationViewModel;
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationViewModel_MembersInjector;
import de.torrotia.ciamkit.presentation.ui.activitycontracts.LoginContract;
import de.torrotia.ciamkit.presentation.ui.activitycontracts.LoginContract_MembersInjector;
import de.torrotia.ciamkit.presentation.ui.activitycontracts.ReauthenticateContract;
import de.torrotia.ciamkit.presentation.ui.activitycontracts.ReauthenticateContract_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The class is a holder for the builder: it has no instance state, and the private constructor
 * leaves builder() as the only entry point.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCiamKitComponent {
  private DaggerCiamKitComponent() {
  }

  // Returns a new Builder on each call; every component built from it has its own graph, so two
  // components never share a context provider, an HTTP client or repository instances.
  public static CiamKitComponent.Builder builder() {
    return new Builder();
  }

  // Collects the Configuration until build(); no other input can be supplied, because all modules
  // are created inside build().
  private static final class Builder implements CiamKitComponent.Builder {
    /**
     * Stays null until configuration() is called; build() refuses to run while it is null.
     */
    private Configuration configuration;

    @Override
    public Builder configuration(Configuration configuration) {
      // checkNotNull throws a NullPointerException at once for a null argument, so the failure
      // shows up at the caller instead of later during build.
      this.configuration = Preconditions.checkNotNull(configuration);
      return this;
    }

    @Override
    public CiamKitComponent build() {
      // Throws an IllegalStateException if configuration() was never called, so a component can
      // never exist without a Configuration.
      Preconditions.checkBuilderRequirement(configuration, Configuration.class);
      // Every module is created here with its no-argument constructor, so each component gets
      // fresh module instances and callers cannot replace them.
      return new CiamKitComponentImpl(new CiamKitModule(), new NetworkModule(), new RepositoryModule(), new ProviderModule(), new BiometricModule(), configuration);
    }
  }

  // Owns every provider of the graph. The fields are filled once by initialize and only read
  // afterwards, so the factory methods and inject methods below depend on the constructor having
  // finished.
  private static final class CiamKitComponentImpl implements CiamKitComponent {
    private final CiamKitComponentImpl ciamKitComponentImpl = this;

    /**
     * Wraps the caller's Configuration so that factories can take it like any other dependency;
     * each get() returns that same instance.
     */
    private Provider<Configuration> configurationProvider;

    /**
     * Set through DoubleCheck in initialize, so the context is derived from the configuration once
     * and reused by the key stores, preferences and biometric helpers.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Unscoped: each get() builds a new SharedPreferencesProvider, but all of them wrap the one
     * scoped SharedPreferences instance.
     */
    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    /**
     * Scoped, so every Retrofit built by this component shares one OkHttpClient.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Unscoped: each repository that asks for it gets its own NetworkDataProvider, all built on
     * the single scoped Retrofit.
     */
    private Provider<NetworkDataProvider> provideNetworkDataProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * The *Impl providers below are unscoped; the DoubleCheck-wrapped interface providers from
     * provideClientUuidRepositoryProvider onward call them at most once, which is why each
     * repository is constructed only once.
     */
    private Provider<ClientUuidRepositoryImpl> clientUuidRepositoryImplProvider;

    /**
     * Unscoped, so the client UUID, refresh token, link and scopes repositories each receive a
     * separate KeyStoreDataProvider instance.
     */
    private Provider<KeyStoreDataProvider> provideKeyStoreProvider;

    private Provider<CodeVerifierProvider> codeVerifierProvider;

    private Provider<AuthorizeRepositoryImpl> authorizeRepositoryImplProvider;

    /**
     * A second binding of the same KeyStoreDataProvider type, made by a different module method;
     * only the refresh token repository receives it, alongside the plain key store.
     */
    private Provider<KeyStoreDataProvider> provideProtectedKeyStoreProvider;

    private Provider<RefreshTokenRepositoryImpl> refreshTokenRepositoryImplProvider;

    private Provider<TokenRepositoryImpl> tokenRepositoryImplProvider;

    private Provider<TokenNetworkRepositoryImpl> tokenNetworkRepositoryImplProvider;

    private Provider<MandateRepositoryImpl> mandateRepositoryImplProvider;

    private Provider<LinkRepositoryImpl> linkRepositoryImplProvider;

    private Provider<LogoutRepositoryImpl> logoutRepositoryImplProvider;

    private Provider<ScopesRepositoryImpl> scopesRepositoryImplProvider;

    private Provider<TokenDecoderRepositoryImpl> tokenDecoderRepositoryImplProvider;

    /**
     * The interface-typed providers from here down are the only repository providers that use
     * cases read; each is wrapped in DoubleCheck, so one instance per component is shared by every
     * use case.
     */
    private Provider<ClientUuidRepository> provideClientUuidRepositoryProvider;

    private Provider<AuthorizeRepository> provideAuthorizeRepositoryProvider;

    private Provider<RefreshTokenRepository> provideRefreshTokenRepositoryProvider;

    private Provider<TokenRepository> provideTokenRepositoryProvider;

    private Provider<TokenNetworkRepository> provideTokenNetworkRepositoryProvider;

    private Provider<MandateRepository> provideMandateRepositoryProvider;

    private Provider<LinkRepository> provideBiometricLinkRepositoryProvider;

    private Provider<LogoutRepository> provideLogoutRepositoryProvider;

    private Provider<ScopesRepository> provideScopesRepositoryProvider;

    private Provider<TokenDecoderRepository> provideTokenDecoderRepositoryProvider;

    /**
     * Kept as a field because the biometric factory methods call its provide methods on every use;
     * the other modules are only needed while initialize runs.
     */
    private final BiometricModule biometricModule;

    /**
     * Receives all module instances from the Builder; every module except the biometric one is
     * used only inside initialize and is not retained.
     */
    private CiamKitComponentImpl(CiamKitModule ciamKitModuleParam, NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam, ProviderModule providerModuleParam, BiometricModule biometricModuleParam, Configuration configurationParam) {
      this.biometricModule = biometricModuleParam;
      initialize(ciamKitModuleParam, networkModuleParam, repositoryModuleParam, providerModuleParam, biometricModuleParam, configurationParam);

    }

    /**
     * Builds a new verifier on each call, backed by the shared scoped context.
     */
    private BiometricSupportVerifier biometricSupportVerifier() {
      return new BiometricSupportVerifier(provideApplicationContextProvider.get());
    }

    /**
     * Each call builds a new selector with a new verifier, so the facade, biometric link and
     * permanent link use cases never share a selector.
     */
    private BiometricIdentifierSelector biometricIdentifierSelector() {
      return new BiometricIdentifierSelector(biometricSupportVerifier());
    }

    /**
     * Lets the biometric module decide which LinkTokenDelegate to return from a new
     * LinkTokenDelegateImpl; a new impl is created on every call.
     */
    private LinkTokenDelegate linkTokenDelegate() {
      return BiometricModule_ProvideBiometricLinkResolverFactory.provideBiometricLinkResolver(biometricModule, new LinkTokenDelegateImpl());
    }

    /**
     * Builds a fresh use case on each call from five shared repositories and a new
     * AccessTokenMapper; id token, logout, reauthenticate and single sign-on use cases therefore
     * each hold their own AccessTokenUseCase.
     */
    private AccessTokenUseCase accessTokenUseCase() {
      return new AccessTokenUseCase(provideTokenRepositoryProvider.get(), provideRefreshTokenRepositoryProvider.get(), provideTokenNetworkRepositoryProvider.get(), provideClientUuidRepositoryProvider.get(), provideMandateRepositoryProvider.get(), new AccessTokenMapper());
    }

    /**
     * Builds a new identifier on each call, backed by the shared scoped context.
     */
    private MultipleBiometricIdentifier multipleBiometricIdentifier() {
      return new MultipleBiometricIdentifier(provideApplicationContextProvider.get());
    }

    /**
     * Assembles the facade from a new selector, a PIN identifier and a multiple-biometric
     * identifier, each passed through a biometric module method; every call yields a separate
     * facade and separate identifiers.
     */
    private BiometricFacade biometricFacade() {
      return new BiometricFacade(biometricIdentifierSelector(), BiometricModule_ProvidePinIdentifierFactory.providePinIdentifier(biometricModule, new PinIdentifier()), BiometricModule_ProvideMultipleBiometricIdentifierFactory.provideMultipleBiometricIdentifier(biometricModule, multipleBiometricIdentifier()));
    }

    /**
     * Gets its own BiometricFacade, distinct from the one inside any AuthorizeUseCase.
     */
    private BiometricAuthenticationUseCase biometricAuthenticationUseCase() {
      return new BiometricAuthenticationUseCase(biometricFacade());
    }

    /**
     * Each call creates a new facade as well. The reauthenticate use case builds one
     * AuthorizeUseCase internally, so a ReauthenticateCommand ends up with two independent
     * AuthorizeUseCase instances.
     */
    private AuthorizeUseCase authorizeUseCase() {
      return new AuthorizeUseCase(provideAuthorizeRepositoryProvider.get(), provideRefreshTokenRepositoryProvider.get(), provideClientUuidRepositoryProvider.get(), biometricFacade());
    }

    /**
     * Takes six shared repositories and no biometric parts; only the view model injector uses it.
     */
    private AuthorizationCodeUseCase authorizationCodeUseCase() {
      return new AuthorizationCodeUseCase(provideAuthorizeRepositoryProvider.get(), provideRefreshTokenRepositoryProvider.get(), provideBiometricLinkRepositoryProvider.get(), provideTokenNetworkRepositoryProvider.get(), provideScopesRepositoryProvider.get(), provideClientUuidRepositoryProvider.get());
    }

    /**
     * Takes the same four kinds of dependency as permanentLinkUseCase, with a new delegate and
     * selector from each call.
     */
    private BiometricLinkUseCase biometricLinkUseCase() {
      return new BiometricLinkUseCase(provideRefreshTokenRepositoryProvider.get(), provideBiometricLinkRepositoryProvider.get(), linkTokenDelegate(), biometricIdentifierSelector());
    }

    private ClientUuidUseCase clientUuidUseCase() {
      return new ClientUuidUseCase(provideClientUuidRepositoryProvider.get());
    }

    /**
     * Combines the shared token repository with a new AccessTokenUseCase.
     */
    private IdTokenUseCase idTokenUseCase() {
      return new IdTokenUseCase(provideTokenRepositoryProvider.get(), accessTokenUseCase());
    }

    /**
     * Called separately by reauthenticateUseCase, singleSignOnUseCase and the invalidation
     * command, so each of them holds its own instance over the same token repository.
     */
    private InvalidationUseCase invalidationUseCase() {
      return new InvalidationUseCase(provideTokenRepositoryProvider.get());
    }

    private PermanentLinkUseCase permanentLinkUseCase() {
      return new PermanentLinkUseCase(provideRefreshTokenRepositoryProvider.get(), provideBiometricLinkRepositoryProvider.get(), linkTokenDelegate(), biometricIdentifierSelector());
    }

    /**
     * Needs a new AccessTokenUseCase and six shared repositories, including the logout and scopes
     * repositories.
     */
    private LogoutUseCase logoutUseCase() {
      return new LogoutUseCase(accessTokenUseCase(), provideRefreshTokenRepositoryProvider.get(), provideBiometricLinkRepositoryProvider.get(), provideClientUuidRepositoryProvider.get(), provideTokenRepositoryProvider.get(), provideLogoutRepositoryProvider.get(), provideScopesRepositoryProvider.get());
    }

    /**
     * Nests three new use cases (access token, invalidation, authorize) around three shared
     * repositories, so one call builds a BiometricFacade as well.
     */
    private ReauthenticateUseCase reauthenticateUseCase() {
      return new ReauthenticateUseCase(accessTokenUseCase(), invalidationUseCase(), provideRefreshTokenRepositoryProvider.get(), provideTokenRepositoryProvider.get(), provideBiometricLinkRepositoryProvider.get(), authorizeUseCase());
    }

    private ScopesUseCase scopesUseCase() {
      return new ScopesUseCase(provideScopesRepositoryProvider.get());
    }

    /**
     * Nests new access token and invalidation use cases with the shared client UUID and authorize
     * repositories.
     */
    private SingleSignOnUseCase singleSignOnUseCase() {
      return new SingleSignOnUseCase(accessTokenUseCase(), invalidationUseCase(), provideClientUuidRepositoryProvider.get(), provideAuthorizeRepositoryProvider.get());
    }

    private StateUseCase stateUseCase() {
      return new StateUseCase(provideRefreshTokenRepositoryProvider.get());
    }

    /**
     * Reads only the shared token decoder repository.
     */
    private TokenDecoderUseCase tokenDecoderUseCase() {
      return new TokenDecoderUseCase(provideTokenDecoderRepositoryProvider.get());
    }

    /**
     * Order matters: each assignment reads fields set by earlier lines, and moving one above its
     * inputs would hand a null provider to a factory. For example, the Retrofit provider reads
     * provideOkHttpClientProvider, which must already be set.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CiamKitModule ciamKitModuleParam,
        final NetworkModule networkModuleParam, final RepositoryModule repositoryModuleParam,
        final ProviderModule providerModuleParam, final BiometricModule biometricModuleParam,
        final Configuration configurationParam) {
      this.configurationProvider = InstanceFactory.create(configurationParam);
      // The application context is derived from the configuration and cached, so every later get()
      // returns the same Context.
      this.provideApplicationContextProvider = DoubleCheck.provider(CiamKitModule_ProvideApplicationContextFactory.create(ciamKitModuleParam, configurationProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, configurationProvider));
      // Retrofit reads the configuration and the cached OkHttpClient, and is itself cached.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, configurationProvider, provideOkHttpClientProvider));
      // Not cached: each repository built from it receives a new NetworkDataProvider wrapping the
      // one Retrofit.
      this.provideNetworkDataProvider = NetworkModule_ProvideNetworkDataProviderFactory.create(networkModuleParam, provideRetrofitProvider);
      // SharedPreferences is obtained once from the cached context and shared by both key stores
      // and the preferences wrapper.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(CiamKitModule_ProvideSharedPreferencesFactory.create(ciamKitModuleParam, provideApplicationContextProvider));
      // The plain key store is built from context, preferences and configuration; being unscoped,
      // a new one is made for each repository that asks.
      this.provideKeyStoreProvider = ProviderModule_ProvideKeyStoreProviderFactory.create(providerModuleParam, provideApplicationContextProvider, provideSharedPreferencesProvider, configurationProvider);
      this.clientUuidRepositoryImplProvider = ClientUuidRepositoryImpl_Factory.create(provideNetworkDataProvider, ResponseErrorMapper_Factory.create(), provideKeyStoreProvider);
      // Caching the interface binding means the impl factory above runs once, even though
      // clientUuidRepositoryImplProvider is not cached itself.
      this.provideClientUuidRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideClientUuidRepositoryFactory.create(repositoryModuleParam, clientUuidRepositoryImplProvider));
      // The code verifier chain is not cached, but the authorize repository is, so that repository
      // keeps the single CodeVerifierProvider it received.
      this.codeVerifierProvider = CodeVerifierProvider_Factory.create(CodeVerifierDto_Factory.create());
      this.authorizeRepositoryImplProvider = AuthorizeRepositoryImpl_Factory.create(codeVerifierProvider);
      this.provideAuthorizeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAuthorizeRepositoryFactory.create(repositoryModuleParam, authorizeRepositoryImplProvider));
      // Takes the same three inputs as the plain key store but uses a different module method,
      // which keeps the two KeyStoreDataProvider bindings apart.
      this.provideProtectedKeyStoreProvider = ProviderModule_ProvideProtectedKeyStoreProviderFactory.create(providerModuleParam, provideApplicationContextProvider, provideSharedPreferencesProvider, configurationProvider);
      this.sharedPreferencesProvider = SharedPreferencesProvider_Factory.create(provideSharedPreferencesProvider);
      // The argument order matters: the protected key store comes first and the plain one second,
      // both of the same type, so swapping them would still compile.
      this.refreshTokenRepositoryImplProvider = RefreshTokenRepositoryImpl_Factory.create(provideProtectedKeyStoreProvider, provideKeyStoreProvider, sharedPreferencesProvider, JwtDecoder_Factory.create());
      this.provideRefreshTokenRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRefreshTokenRepositoryFactory.create(repositoryModuleParam, refreshTokenRepositoryImplProvider));
      // Token, scopes and token decoder repositories each get a JwtDecoder from their own factory
      // call.
      this.tokenRepositoryImplProvider = TokenRepositoryImpl_Factory.create(JwtDecoder_Factory.create());
      this.provideTokenRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTokenRepositoryFactory.create(repositoryModuleParam, tokenRepositoryImplProvider));
      // Token network, mandate and logout repositories share one Retrofit-based network layer and
      // each receive an error mapper.
      this.tokenNetworkRepositoryImplProvider = TokenNetworkRepositoryImpl_Factory.create(provideNetworkDataProvider, ResponseErrorMapper_Factory.create());
      this.provideTokenNetworkRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTokenNetworkRepositoryFactory.create(repositoryModuleParam, tokenNetworkRepositoryImplProvider));
      this.mandateRepositoryImplProvider = MandateRepositoryImpl_Factory.create(provideNetworkDataProvider, ResponseErrorMapper_Factory.create());
      this.provideMandateRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMandateRepositoryFactory.create(repositoryModuleParam, mandateRepositoryImplProvider));
      // The link repository depends only on a plain key store instance of its own.
      this.linkRepositoryImplProvider = LinkRepositoryImpl_Factory.create(provideKeyStoreProvider);
      this.provideBiometricLinkRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBiometricLinkRepositoryFactory.create(repositoryModuleParam, linkRepositoryImplProvider));
      this.logoutRepositoryImplProvider = LogoutRepositoryImpl_Factory.create(provideNetworkDataProvider, ResponseErrorMapper_Factory.create());
      this.provideLogoutRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideLogoutRepositoryFactory.create(repositoryModuleParam, logoutRepositoryImplProvider));
      this.scopesRepositoryImplProvider = ScopesRepositoryImpl_Factory.create(provideKeyStoreProvider, JwtDecoder_Factory.create());
      this.provideScopesRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideScopesRepositoryFactory.create(repositoryModuleParam, scopesRepositoryImplProvider));
      this.tokenDecoderRepositoryImplProvider = TokenDecoderRepositoryImpl_Factory.create(JwtDecoder_Factory.create());
      this.provideTokenDecoderRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTokenDecoderRepositoryFactory.create(repositoryModuleParam, tokenDecoderRepositoryImplProvider));
    }

    /**
     * Each inject call builds new use case objects for its target, so injecting the same command
     * twice replaces its use cases with new instances, which still share the cached repositories.
     */
    @Override
    public void inject(LinkCommand activity) {
      injectLinkCommand(activity);
    }

    @Override
    public void inject(InvalidationCommand activity) {
      injectInvalidationCommand(activity);
    }

    @Override
    public void inject(ClientUuidCommand activity) {
      injectClientUuidCommand(activity);
    }

    @Override
    public void inject(IdTokenCommand activity) {
      injectIdTokenCommand(activity);
    }

    @Override
    public void inject(LogoutCommand activity) {
      injectLogoutCommand(activity);
    }

    @Override
    public void inject(ReauthenticateCommand activity) {
      injectReauthenticateCommand(activity);
    }

    @Override
    public void inject(AccessTokenCommand activity) {
      injectAccessTokenCommand(activity);
    }

    @Override
    public void inject(AuthorizeCommand activity) {
      injectAuthorizeCommand(activity);
    }

    @Override
    public void inject(StateCommand activity) {
      injectStateCommand(activity);
    }

    @Override
    public void inject(ConfigurationCommand activity) {
      injectConfigurationCommand(activity);
    }

    @Override
    public void inject(ScopesCommand activity) {
      injectScopesCommand(activity);
    }

    @Override
    public void inject(SingleSignOnCommand activity) {
      injectSingleSignOnCommand(activity);
    }

    @Override
    public void inject(BiometricLinkCommand activity) {
      injectBiometricLinkCommand(activity);
    }

    @Override
    public void inject(BiometricAuthenticationCommand activity) {
      injectBiometricAuthenticationCommand(activity);
    }

    @Override
    public void inject(TokenDecoderCommand activity) {
      injectTokenDecoderCommand(activity);
    }

    @Override
    public void inject(UserAuthenticationViewModel viewModel) {
      injectUserAuthenticationViewModel(viewModel);
    }

    /**
     * UserAuthenticationActivity has nothing to receive, so this call leaves it untouched.
     */
    @Override
    public void inject(UserAuthenticationActivity userAuthenticationActivity) {
    }

    /**
     * Each helper sets fields through the member injector and returns the same instance it was
     * given.
     */
    private LinkCommand injectLinkCommand(LinkCommand instance) {
      LinkCommand_MembersInjector.injectPermanentLinkUseCase(instance, permanentLinkUseCase());
      return instance;
    }

    private InvalidationCommand injectInvalidationCommand(InvalidationCommand instance) {
      InvalidationCommand_MembersInjector.injectInvalidationUseCase(instance, invalidationUseCase());
      return instance;
    }

    private ClientUuidCommand injectClientUuidCommand(ClientUuidCommand instance) {
      ClientUuidCommand_MembersInjector.injectClientUuidUseCase(instance, clientUuidUseCase());
      return instance;
    }

    private IdTokenCommand injectIdTokenCommand(IdTokenCommand instance) {
      IdTokenCommand_MembersInjector.injectUseCase(instance, idTokenUseCase());
      return instance;
    }

    private LogoutCommand injectLogoutCommand(LogoutCommand instance) {
      LogoutCommand_MembersInjector.injectUseCase(instance, logoutUseCase());
      return instance;
    }

    /**
     * Sets two fields, so this command holds a reauthenticate use case with its own nested
     * AuthorizeUseCase plus a second, separate AuthorizeUseCase.
     */
    private ReauthenticateCommand injectReauthenticateCommand(ReauthenticateCommand instance) {
      ReauthenticateCommand_MembersInjector.injectUseCase(instance, reauthenticateUseCase());
      ReauthenticateCommand_MembersInjector.injectAuthorizeUseCase(instance, authorizeUseCase());
      return instance;
    }

    private AccessTokenCommand injectAccessTokenCommand(AccessTokenCommand instance) {
      AccessTokenCommand_MembersInjector.injectUseCase(instance, accessTokenUseCase());
      return instance;
    }

    private AuthorizeCommand injectAuthorizeCommand(AuthorizeCommand instance) {
      AuthorizeCommand_MembersInjector.injectAuthorizeUseCase(instance, authorizeUseCase());
      return instance;
    }

    private StateCommand injectStateCommand(StateCommand instance) {
      StateCommand_MembersInjector.injectStateUseCase(instance, stateUseCase());
      return instance;
    }

    private ConfigurationCommand injectConfigurationCommand(ConfigurationCommand instance) {
      // ConfigurationUseCase has no dependencies, so it is constructed directly with new on every
      // injection.
      ConfigurationCommand_MembersInjector.injectConfigurationUseCase(instance, new ConfigurationUseCase());
      return instance;
    }

    private ScopesCommand injectScopesCommand(ScopesCommand instance) {
      ScopesCommand_MembersInjector.injectScopesUseCase(instance, scopesUseCase());
      return instance;
    }

    private SingleSignOnCommand injectSingleSignOnCommand(SingleSignOnCommand instance) {
      SingleSignOnCommand_MembersInjector.injectSingleSignOnUseCase(instance, singleSignOnUseCase());
      return instance;
    }

    /**
     * Builds a new biometric link use case, with a fresh delegate and selector, for each
     * injection.
     */
    private BiometricLinkCommand injectBiometricLinkCommand(BiometricLinkCommand instance) {
      BiometricLinkCommand_MembersInjector.injectBiometricLinkUseCase(instance, biometricLinkUseCase());
      return instance;
    }

    private BiometricAuthenticationCommand injectBiometricAuthenticationCommand(
        BiometricAuthenticationCommand instance) {
      // Each injection gets a new facade, selector and identifiers through
      // biometricAuthenticationUseCase.
      BiometricAuthenticationCommand_MembersInjector.injectBiometricAuthenticationUseCase(instance, biometricAuthenticationUseCase());
      return instance;
    }

    private TokenDecoderCommand injectTokenDecoderCommand(TokenDecoderCommand instance) {
      TokenDecoderCommand_MembersInjector.injectUseCase(instance, tokenDecoderUseCase());
      return instance;
    }

    private UserAuthenticationViewModel injectUserAuthenticationViewModel(
        UserAuthenticationViewModel instance) {
      // The view model receives only the authorization code use case, whose dependencies are all
      // cached repositories.
      UserAuthenticationViewModel_MembersInjector.injectAuthorizationCodeUseCase(instance, authorizationCodeUseCase());
      return instance;
    }

    /**
     * Login contract injection goes through injectLoginContract, which gives it a new
     * AuthorizeUseCase.
     */
    @Override
    public void inject(LoginContract loginContract) {
      injectLoginContract(loginContract);
    }

    /**
     * Reauthenticate contract injection builds a full reauthenticate use case, including its
     * nested access token, invalidation and authorize use cases.
     */
    @Override
    public void inject(ReauthenticateContract reauthenticateContract) {
      injectReauthenticateContract(reauthenticateContract);
    }

    private LoginContract injectLoginContract(LoginContract instance) {
      // Every contract injected gets its own AuthorizeUseCase and BiometricFacade; the refresh
      // token and client UUID repositories behind them are the cached ones.
      LoginContract_MembersInjector.injectAuthorizeUseCase(instance, authorizeUseCase());
      return instance;
    }

    private ReauthenticateContract injectReauthenticateContract(ReauthenticateContract instance) {
      // Unlike ReauthenticateCommand, the contract receives only the reauthenticate use case and
      // no separate AuthorizeUseCase.
      ReauthenticateContract_MembersInjector.injectUseCase(instance, reauthenticateUseCase());
      return instance;
    }
  }
}
