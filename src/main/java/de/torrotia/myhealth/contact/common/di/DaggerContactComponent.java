/*
 * Builds the Dagger component that injects ContactFormViewModel. The Builder collects an
 * Application, an ApplicationInformationEntity and a FoundationComponent, and build rejects a
 * missing one. It then creates a fresh ContactModule for ContactComponentImpl. On each inject
 * call, the component builds a new NetworkDataProvider from the foundation's ApiRequestManager and
 * a shared ContactApiService. It wraps that in a new ContactRepository and sets the result on the
 * view model.
 */
package de.torrotia.myhealth.contact.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.contact.data.endpoint.ContactApiService;
import de.torrotia.myhealth.contact.data.provider.NetworkDataProvider;
import de.torrotia.myhealth.contact.data.repository.ContactRepository;
import de.torrotia.myhealth.contact.presentation.viewmodel.ContactFormViewModel;
import de.torrotia.myhealth.contact.presentation.viewmodel.ContactFormViewModel_MembersInjector;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

@DaggerGenerated
public final class DaggerContactComponent {
  private DaggerContactComponent() {
  }

  public static ContactComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once and returns the builder, so calls can be chained in any order
   * before build.
   */
  private static final class Builder implements ContactComponent.Builder {
    private Application application;

    private ApplicationInformationEntity applicationInformation;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationInformation(ApplicationInformationEntity applicationInformation) {
      this.applicationInformation = Preconditions.checkNotNull(applicationInformation);
      return this;
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public ContactComponent build() {
      // These checks throw IllegalStateException naming the missing type when a setter was never
      // called, so the component is never built half-configured.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationInformation, ApplicationInformationEntity.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      return new ContactComponentImpl(new ContactModule(), foundationComponent, application, applicationInformation);
    }
  }

  /**
   * Holds a single ContactApiService provider for the component's lifetime. It keeps the
   * FoundationComponent so it can ask it for the ApiRequestManager on each injection.
   */
  private static final class ContactComponentImpl implements ContactComponent {
    private final ContactComponentImpl contactComponentImpl = this;

    private Provider<ContactApiService> provideApiServiceProvider;

    private final FoundationComponent foundationComponent;

    private Provider<HukFoundation> getHukFoundationProvider;

    private ContactComponentImpl(ContactModule contactModule,
        FoundationComponent foundationComponentParam, Application applicationParam,
        ApplicationInformationEntity applicationInformationParam) {
      this.foundationComponent = foundationComponentParam;
      initialize(contactModule, foundationComponentParam, applicationParam, applicationInformationParam);

    }

    private void initialize(ContactModule contactModule,
        FoundationComponent foundationComponentParam, final Application applicationParam,
        final ApplicationInformationEntity applicationInformationParam) {
      // DoubleCheck memoizes the factory, so the first get creates the ContactApiService and later
      // injections through this component reuse it. The HukFoundation provider is also stored in a
      // field by the same assignment.
      this.provideApiServiceProvider = DoubleCheck.provider(ContactModule_ProvideApiServiceFactory.create(contactModule, getHukFoundationProvider = new GetHukFoundationProvider(foundationComponentParam)));

    }

    @Override
    public void inject(ContactFormViewModel contactFormViewModel) {
      injectContactFormViewModel(contactFormViewModel);
    }

    private ContactFormViewModel injectContactFormViewModel(
        ContactFormViewModel instance) {
      // Each injection builds a new repository and data provider, so two view models injected by
      // this component do not share those objects. They do share the api service.
      ContactFormViewModel_MembersInjector.injectRepository(instance, contactRepository());
      return instance;
    }

    private NetworkDataProvider networkDataProvider() {
      // checkNotNullFromComponent throws if the FoundationComponent returns a null
      // ApiRequestManager.
      return new NetworkDataProvider(Preconditions.checkNotNullFromComponent(foundationComponent.getApiRequestManager()), provideApiServiceProvider.get());
    }

    private ContactRepository contactRepository() {
      return new ContactRepository(networkDataProvider());
    }

    /**
     * Adapts FoundationComponent.getHukFoundation to a Provider, so the api service factory can
     * depend on it. Because the outer DoubleCheck caches the service, this is reached only when
     * the service is first created.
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
