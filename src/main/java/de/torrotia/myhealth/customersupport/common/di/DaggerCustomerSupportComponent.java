/*
 * Builds the customer-support dependency graph. A Builder collects four required inputs, and
 * build() checks that all were given before creating the component. The component then fills
 * fields of four target types through their generated MembersInjector helpers. The API service and
 * SharedPreferences are created lazily and cached per component through DoubleCheck. Repositories
 * and data providers are constructed fresh on each inject call, and HukFoundation and the request
 * manager are read from the FoundationComponent whenever they are needed.
 */
package de.torrotia.myhealth.customersupport.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.customersupport.data.endpoint.CustomerSupportApiService;
import de.torrotia.myhealth.customersupport.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.customersupport.data.provider.SharedPreferencesProvider;
import de.torrotia.myhealth.customersupport.data.repository.FeedbackRepository;
import de.torrotia.myhealth.customersupport.data.repository.SupportIdentifierRepository;
import de.torrotia.myhealth.customersupport.presentation.command.SupportIdentifierInitializationCommand;
import de.torrotia.myhealth.customersupport.presentation.command.SupportIdentifierInitializationCommand_MembersInjector;
import de.torrotia.myhealth.customersupport.presentation.viewmodel.ApplicationReviewViewModel;
import de.torrotia.myhealth.customersupport.presentation.viewmodel.ApplicationReviewViewModel_MembersInjector;
import de.torrotia.myhealth.customersupport.presentation.viewmodel.FeedbackViewModel;
import de.torrotia.myhealth.customersupport.presentation.viewmodel.FeedbackViewModel_MembersInjector;
import de.torrotia.myhealth.customersupport.presentation.viewmodel.SupportIdentifierViewModel;
import de.torrotia.myhealth.customersupport.presentation.viewmodel.SupportIdentifierViewModel_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

@DaggerGenerated
public final class DaggerCustomerSupportComponent {
  private DaggerCustomerSupportComponent() {
  }

  /**
   * Returns a new Builder each time, so each build() yields an independent component with its own
   * cached service and preferences.
   */
  public static CustomerSupportComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds inputs until build(). Each setter rejects null at once with a NullPointerException, and
   * calling a setter twice overwrites the earlier value.
   */
  private static final class Builder implements CustomerSupportComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    private ApplicationDelegate applicationDelegate;

    private ApplicationInformationEntity applicationInformation;

    @Override
    public Builder foundationComponent(FoundationComponent component) {
      this.foundationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate delegate) {
      this.applicationDelegate = Preconditions.checkNotNull(delegate);
      return this;
    }

    @Override
    public Builder applicationInformation(ApplicationInformationEntity entity) {
      this.applicationInformation = Preconditions.checkNotNull(entity);
      return this;
    }

    @Override
    public CustomerSupportComponent build() {
      // All four inputs are mandatory: a missing one makes build() throw an IllegalStateException
      // naming its type, before anything is created. For example, a builder given only
      // application() fails at the applicationDelegate check.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // The module is created here with its default constructor rather than supplied by the
      // caller.
      return new CustomerSupportComponentImpl(new CustomerSupportModule(), foundationComponent, application, applicationDelegate, applicationInformation);
    }
  }

  private static final class CustomerSupportComponentImpl implements CustomerSupportComponent {
    private final CustomerSupportComponentImpl customerSupportComponentImpl = this;

    /**
     * Provider fields are not final because initialize() assigns them after construction; the
     * injection methods read them afterward.
     */
    private Provider<HukFoundation> getHukFoundationProvider;

    private Provider<CustomerSupportApiService> provideCustomerSupportApiServiceProvider;

    private Provider<Application> applicationProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private final ApplicationInformationEntity applicationInformation;

    private final ApplicationDelegate applicationDelegate;

    private final FoundationComponent foundationComponent;

    private CustomerSupportComponentImpl(CustomerSupportModule customerSupportModuleParam,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationDelegate applicationDelegateParam,
        ApplicationInformationEntity applicationInformationParam) {
      this.applicationInformation = applicationInformationParam;
      this.applicationDelegate = applicationDelegateParam;
      this.foundationComponent = foundationComponentParam;

      // The providers are wired from the raw constructor parameters once the final fields are set.
      initialize(customerSupportModuleParam, foundationComponentParam, applicationParam, applicationDelegateParam, applicationInformationParam);

    }

    private NetworkDataProvider networkDataProvider() {
      // Creates a new NetworkDataProvider on each call. It pairs the component-cached API service
      // with a request manager read fresh from the FoundationComponent, and a null request manager
      // throws a NullPointerException.
      return new NetworkDataProvider(provideCustomerSupportApiServiceProvider.get(), Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()));
    }

    private FeedbackRepository feedbackRepository() {
      // Each call yields a new repository over a new NetworkDataProvider.
      return new FeedbackRepository(networkDataProvider());
    }

    private SharedPreferencesProvider sharedPreferencesProvider() {
      // Reads HukFoundation at call time, and a null value fails with a NullPointerException.
      return new SharedPreferencesProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()));
    }

    private SupportIdentifierRepository supportIdentifierRepository() {
      // Because this calls networkDataProvider() itself, injecting a FeedbackViewModel builds two
      // separate NetworkDataProvider objects, though both share the one cached API service.
      return new SupportIdentifierRepository(sharedPreferencesProvider(), networkDataProvider(), Preconditions.checkNotNullFromComponent(foundationComponent.getHukFoundation()), applicationInformation);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CustomerSupportModule customerSupportModuleParam,
        final FoundationComponent foundationComponentParam, Application applicationParam,
        final ApplicationDelegate applicationDelegateParam,
        final ApplicationInformationEntity applicationInformationParam) {
      // Order matters: each factory captures the provider passed to it. getHukFoundationProvider
      // and applicationProvider must therefore be assigned before the factories that use them, or
      // those factories would hold null and fail on their first get().
      this.getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam);
      // DoubleCheck memoises the factory, so the module method runs on first use and later calls
      // return that same service.
      this.provideCustomerSupportApiServiceProvider = DoubleCheck.provider(CustomerSupportModule_ProvideCustomerSupportApiServiceFactory.create(customerSupportModuleParam, getHukFoundationProvider));
      // Wraps the builder's Application so the factory can consume it as a Provider that returns
      // that object.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideSharedPreferencesProvider = DoubleCheck.provider(CustomerSupportModule_ProvideSharedPreferencesFactory.create(customerSupportModuleParam, applicationProvider));
    }

    @Override
    public void inject(SupportIdentifierInitializationCommand supportIdentifierInitializationCommand) {
      // Each public inject overload delegates to a private helper that returns the instance; the
      // returned value is not used.
      injectSupportIdentifierInitializationCommand(supportIdentifierInitializationCommand);
    }

    @Override
    public void inject(ApplicationReviewViewModel applicationReviewViewModel) {
      injectApplicationReviewViewModel(applicationReviewViewModel);
    }

    @Override
    public void inject(FeedbackViewModel feedbackViewModel) {
      injectFeedbackViewModel(feedbackViewModel);
    }

    @Override
    public void inject(SupportIdentifierViewModel supportIdentifierViewModel) {
      injectSupportIdentifierViewModel(supportIdentifierViewModel);
    }

    private SupportIdentifierInitializationCommand injectSupportIdentifierInitializationCommand(
        SupportIdentifierInitializationCommand instance) {
      // A new SupportIdentifierRepository is built for every command injected.
      SupportIdentifierInitializationCommand_MembersInjector.injectRepository(instance, supportIdentifierRepository());
      return instance;
    }

    private ApplicationReviewViewModel injectApplicationReviewViewModel(
        ApplicationReviewViewModel instance) {
      // Uses the cached SharedPreferences, so all ApplicationReviewViewModel objects from one
      // component receive the same instance.
      ApplicationReviewViewModel_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    private FeedbackViewModel injectFeedbackViewModel(FeedbackViewModel instance) {
      // The two repositories are built independently and do not share a NetworkDataProvider.
      FeedbackViewModel_MembersInjector.injectFeedbackRepository(instance, feedbackRepository());
      FeedbackViewModel_MembersInjector.injectSupportIdentifierRepository(instance, supportIdentifierRepository());
      return instance;
    }

    private SupportIdentifierViewModel injectSupportIdentifierViewModel(
        SupportIdentifierViewModel instance) {
      SupportIdentifierViewModel_MembersInjector.injectRepository(instance, supportIdentifierRepository());
      // The delegate is passed through unchanged from the builder, so every
      // SupportIdentifierViewModel from this component gets the same one.
      SupportIdentifierViewModel_MembersInjector.injectApplicationDelegate(instance, applicationDelegate);
      return instance;
    }

    /**
     * Adapts FoundationComponent.getHukFoundation() into a Provider for the API service factory.
     * It does not cache, so each get() queries the component again and throws a
     * NullPointerException on a null result.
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
}
