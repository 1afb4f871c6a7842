/*
 * Dagger component implementation for the auth kit: a Builder collects an Application, an
 * ApplicationDelegate and a FoundationComponent, and build() produces an AuthKitComponentImpl that
 * injects six command types. Each inject call builds that command's collaborators afresh and pulls
 * HukFoundation and app configuration from the FoundationComponent at injection time. The only
 * shared state is the ServicePermissionRepository provider, wrapped in DoubleCheck so that every
 * command and repository built by one component receives the same instance. The constructor stores
 * its arguments and then calls initialize(), which wires the provider chain before any inject
 * method can run.
 */
package de.torrotia.myhealth.authkit.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.authkit.data.provider.AuthenticationConfigurationProvider;
import de.torrotia.myhealth.authkit.data.repository.AuthenticationRepository;
import de.torrotia.myhealth.authkit.data.repository.CiamUrlRepository;
import de.torrotia.myhealth.authkit.data.repository.ServicePermissionRepositoryImpl;
import de.torrotia.myhealth.authkit.data.repository.ServicePermissionRepositoryImpl_Factory;
import de.torrotia.myhealth.authkit.domain.repository.ServicePermissionRepository;
import de.torrotia.myhealth.authkit.domain.usecase.ServicePermissionUseCase;
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand;
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand_MembersInjector;
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationRegistrationCommand;
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationRegistrationCommand_MembersInjector;
import de.torrotia.myhealth.authkit.presentation.command.BaseLogoutCommand;
import de.torrotia.myhealth.authkit.presentation.command.BaseLogoutCommand_MembersInjector;
import de.torrotia.myhealth.authkit.presentation.command.CiamUrlCreateCommand;
import de.torrotia.myhealth.authkit.presentation.command.CiamUrlCreateCommand_MembersInjector;
import de.torrotia.myhealth.authkit.presentation.command.ReAuthenticateCommand;
import de.torrotia.myhealth.authkit.presentation.command.ReAuthenticateCommand_MembersInjector;
import de.torrotia.myhealth.authkit.presentation.command.ServicePermissionCommand;
import de.torrotia.myhealth.authkit.presentation.command.ServicePermissionCommand_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;

@DaggerGenerated
public final class DaggerAuthKitComponent {
  private DaggerAuthKitComponent() {
  }

  /**
   * Only way to obtain a component; the outer class has a private constructor and is never
   * instantiated.
   */
  public static AuthKitComponent.Builder builder() {
    return new Builder();
  }

  private static final class AuthKitComponentImpl implements AuthKitComponent {
    private final Application application;

    private final ApplicationDelegate applicationDelegate;

    private final FoundationComponent foundationComponent;

    private final AuthKitComponentImpl authKitComponentImpl = this;

    private Provider<ServicePermissionRepositoryImpl> servicePermissionRepositoryImplProvider;

    private Provider<HukFoundation> getHukFoundationProvider;

    /**
     * Scoped through DoubleCheck: the first get() builds a ServicePermissionRepositoryImpl and
     * passes it through the module method, and later calls return that same object. Logout,
     * authentication and use-case code therefore share one repository per component.
     */
    private Provider<ServicePermissionRepository> providesServicePermissionRepositoryProvider;

    private AuthKitComponentImpl(AuthKitModule authKitModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam) {
      this.application = applicationParam;
      this.applicationDelegate = applicationDelegateParam;
      this.foundationComponent = foundationComponentParam;
      initialize(authKitModuleParam, foundationComponentParam, applicationParam, applicationDelegateParam);
    }

    /**
     * Unscoped: each call constructs a new provider object and fetches HukFoundation from the
     * foundation component again. checkNotNullFromComponent throws NullPointerException if that
     * component returns null.
     */
    private AuthenticationConfigurationProvider authenticationConfigurationProvider() {
      return new AuthenticationConfigurationProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()), applicationDelegate, application);
    }

    private AuthenticationRepository authenticationRepository() {
      // Built fresh on every injection, but its ServicePermissionRepository argument comes from
      // the DoubleCheck provider, so it is the component-wide instance.
      return new AuthenticationRepository(applicationDelegate, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()), authenticationConfigurationProvider(), providesServicePermissionRepositoryProvider.get());
    }

    private CiamUrlRepository ciamUrlRepository() {
      // Reads the app configuration at call time, so a CiamUrlCreateCommand gets whatever the
      // foundation component returns when the command is injected, not when this component was
      // built.
      return new CiamUrlRepository(Preconditions.checkNotNullFromComponent(foundationComponent.getAppConfiguration()));
    }

    private ServicePermissionUseCase servicePermissionUseCase() {
      return new ServicePermissionUseCase(providesServicePermissionRepositoryProvider.get());
    }

    private void initialize(final AuthKitModule authKitModuleParam,
        final FoundationComponent foundationComponentParam, final Application applicationParam,
        final ApplicationDelegate applicationDelegateParam) {
      // Must run first, because the next line's factory captures this provider reference; creating
      // it afterwards would pass a null field into ServicePermissionRepositoryImpl_Factory.
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      this.servicePermissionRepositoryImplProvider = ServicePermissionRepositoryImpl_Factory.create(getHukFoundationProvider);
      // DoubleCheck gives lazy single-instance behavior: nothing here is built until the first
      // get(), so a null HukFoundation surfaces only at that point.
      this.providesServicePermissionRepositoryProvider = DoubleCheck.provider(AuthKitModule_ProvidesServicePermissionRepositoryFactory.create(authKitModuleParam, servicePermissionRepositoryImplProvider));
    }

    /**
     * Each inject overload delegates to a private helper that writes fields on the given instance;
     * the helper returns the instance, but the result is discarded here.
     */
    @Override
    public void inject(AuthenticationConfigurationCommand authenticationConfigurationCommand) {
      injectAuthenticationConfigurationCommand(authenticationConfigurationCommand);
    }

    @Override
    public void inject(AuthenticationRegistrationCommand authenticationRegistrationCommand) {
      injectAuthenticationRegistrationCommand(authenticationRegistrationCommand);
    }

    @Override
    public void inject(BaseLogoutCommand baseLogoutCommand) {
      injectBaseLogoutCommand(baseLogoutCommand);
    }

    @Override
    public void inject(CiamUrlCreateCommand ciamUrlCreateCommand) {
      injectCiamUrlCreateCommand(ciamUrlCreateCommand);
    }

    @Override
    public void inject(ReAuthenticateCommand reAuthenticateCommand) {
      injectReAuthenticateCommand(reAuthenticateCommand);
    }

    @Override
    public void inject(ServicePermissionCommand servicePermissionCommand) {
      injectServicePermissionCommand(servicePermissionCommand);
    }

    private AuthenticationConfigurationCommand injectAuthenticationConfigurationCommand(
        AuthenticationConfigurationCommand instance) {
      AuthenticationConfigurationCommand_MembersInjector.injectRepository(instance, authenticationRepository());
      return instance;
    }

    private AuthenticationRegistrationCommand injectAuthenticationRegistrationCommand(
        AuthenticationRegistrationCommand instance) {
      AuthenticationRegistrationCommand_MembersInjector.injectRepository(instance, authenticationRepository());
      // getHukFoundation is called both here and inside authenticationRepository(); whether the
      // two calls yield the same object depends on the foundation component, not on this class.
      AuthenticationRegistrationCommand_MembersInjector.injectFoundation(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
      return instance;
    }

    private BaseLogoutCommand injectBaseLogoutCommand(BaseLogoutCommand instance) {
      BaseLogoutCommand_MembersInjector.injectFoundation(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
      // Same scoped instance that AuthenticationRepository and ServicePermissionUseCase receive,
      // so all three work with one repository object.
      BaseLogoutCommand_MembersInjector.injectServicePermissionRepository(instance, providesServicePermissionRepositoryProvider.get());
      BaseLogoutCommand_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    private CiamUrlCreateCommand injectCiamUrlCreateCommand(CiamUrlCreateCommand instance) {
      CiamUrlCreateCommand_MembersInjector.injectRepository(instance, ciamUrlRepository());
      return instance;
    }

    private ReAuthenticateCommand injectReAuthenticateCommand(ReAuthenticateCommand instance) {
      ReAuthenticateCommand_MembersInjector.injectFoundation(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
      ReAuthenticateCommand_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    private ServicePermissionCommand injectServicePermissionCommand(
        ServicePermissionCommand instance) {
      ServicePermissionCommand_MembersInjector.injectUseCase(instance, servicePermissionUseCase());
      return instance;
    }

    /**
     * Adapts the component method to a Provider so the repository factory can ask for
     * HukFoundation lazily; each get() calls the foundation component again and rejects a null
     * result.
     */
    private static final class GetHukFoundationProvider implements Provider<HukFoundation> {
      private final FoundationComponent foundationComponent;

      GetHukFoundationProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public HukFoundation get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation());
      }
    }
  }

  /**
   * Holds the three bound instances until build(). The builder is mutable and nothing stops
   * build() from being called more than once; each call yields a separate component with its own
   * scoped repository.
   */
  private static final class Builder implements AuthKitComponent.Builder {
    private Application application;

    private ApplicationDelegate applicationDelegate;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      // A null argument throws NullPointerException immediately, so a missing value can only come
      // from never calling the setter.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public AuthKitComponent build() {
      // Each unset requirement throws IllegalStateException naming the missing type. Application
      // is checked first, so if all three are unset the message names Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // AuthKitModule is always created here through its no-arg constructor; callers cannot supply
      // their own module instance.
      return new AuthKitComponentImpl(new AuthKitModule(), foundationComponent, application, applicationDelegate);
    }
  }
}
