/*
 * Assembles the object graph for the submission datastore. A builder collects a
 * FoundationComponent and an Application, and build creates a component whose constructor wires
 * every binding once in initialize. ObjectMapper, InternalStorageManager and SharedPreferences are
 * fetched lazily from the FoundationComponent, and the Application is wrapped as a constant. The
 * storage providers, repositories and SubmissionDatastoreManager are each wrapped in DoubleCheck,
 * so each is built at most once per component. getSubmissionDatastoreManager returns that cached
 * manager, and inject hands the same cached repositories to a
 * SubmissionDatastoreInitializationCommand.
 */
package de.torrotia.myhealth.submission.datastore.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.torrotia.foundation.modules.persistence.InternalStorageManager;
import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.submission.datastore.data.legacy.provider.LegacySubmissionStorageProvider_Factory;
import de.torrotia.myhealth.submission.datastore.data.provider.LocalPageStorageProvider;
import de.torrotia.myhealth.submission.datastore.data.provider.LocalPageStorageProvider_Factory;
import de.torrotia.myhealth.submission.datastore.data.provider.LocalSubmissionStorageProvider;
import de.torrotia.myhealth.submission.datastore.data.provider.LocalSubmissionStorageProvider_Factory;
import de.torrotia.myhealth.submission.datastore.data.provider.SharedPreferencesDataProvider;
import de.torrotia.myhealth.submission.datastore.data.provider.SharedPreferencesDataProvider_Factory;
import de.torrotia.myhealth.submission.datastore.data.repository.LocalPageRepository;
import de.torrotia.myhealth.submission.datastore.data.repository.LocalPageRepository_Factory;
import de.torrotia.myhealth.submission.datastore.data.repository.LocalSubmissionRepository;
import de.torrotia.myhealth.submission.datastore.data.repository.LocalSubmissionRepository_Factory;
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager;
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand;
import de.torrotia.myhealth.submission.datastore.presentation.command.SubmissionDatastoreInitializationCommand_MembersInjector;

@DaggerGenerated
public final class DaggerSubmissionDatastoreComponent {
  /**
   * No instances of this outer class are made; builder is the only way in.
   */
  private DaggerSubmissionDatastoreComponent() {
  }

  /**
   * Each call returns a separate Builder, and each build on it creates an independent component
   * with its own cached objects.
   */
  public static SubmissionDatastoreComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SubmissionDatastoreComponent.Builder {
    private FoundationComponent foundationComponent;

    private Application application;

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      // Null is rejected here with a NullPointerException, and calling the setter again replaces
      // the earlier value.
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public SubmissionDatastoreComponent build() {
      // If either dependency is missing, build throws IllegalStateException naming the unset
      // class; application is checked first.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      // A new SubmissionDatastoreModule is created for every build, so modules are not shared
      // between components.
      return new SubmissionDatastoreComponentImpl(new SubmissionDatastoreModule(), foundationComponent, application);
    }
  }

  private static final class SubmissionDatastoreComponentImpl implements SubmissionDatastoreComponent {
    private final SubmissionDatastoreComponentImpl submissionDatastoreComponentImpl = this;

    private Provider<ObjectMapper> getObjectMapperProvider;

    private Provider<Application> applicationProvider;

    private Provider<InternalStorageManager> getInternalStorageManagerProvider;

    private Provider<LocalSubmissionStorageProvider> localSubmissionStorageProvider;

    private Provider<SharedPreferences> getSharedPreferencesProvider;

    private Provider<SharedPreferencesDataProvider> sharedPreferencesDataProvider;

    private Provider<LocalSubmissionRepository> localSubmissionRepositoryProvider;

    private Provider<LocalPageStorageProvider> localPageStorageProvider;

    private Provider<LocalPageRepository> localPageRepositoryProvider;

    private Provider<SubmissionDatastoreManager> provideSubmissionDatastoreManagerProvider;

    private SubmissionDatastoreComponentImpl(SubmissionDatastoreModule submissionDatastoreModule,
        FoundationComponent foundationComponentParam, Application applicationParam) {

      // All providers are wired here, but no dependency object is created until a provider's get
      // is first called.
      initialize(submissionDatastoreModule, foundationComponentParam, applicationParam);

    }

    private void initialize(final SubmissionDatastoreModule submissionDatastoreModule,
        final FoundationComponent foundationComponentParam, final Application applicationParam) {
      // Order matters because each factory's create captures the current field values. The three
      // foundation providers and the application provider must be assigned before the storage
      // provider that receives them, or the factory would hold a null.
      this.getInternalStorageManagerProvider = new GetInternalStorageManagerProvider(foundationComponentParam);
      this.getObjectMapperProvider = new GetObjectMapperProvider(foundationComponentParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck caches the first LocalSubmissionStorageProvider built, so for this binding the
      // storage manager, mapper and application are read from their providers only once.
      this.localSubmissionStorageProvider = DoubleCheck.provider(LocalSubmissionStorageProvider_Factory.create(getInternalStorageManagerProvider, getObjectMapperProvider, applicationProvider));
      this.getSharedPreferencesProvider = new GetSharedPreferencesProvider(foundationComponentParam);
      this.sharedPreferencesDataProvider = DoubleCheck.provider(SharedPreferencesDataProvider_Factory.create(getSharedPreferencesProvider));
      // Unlike the other two inputs, the legacy storage factory is passed without a DoubleCheck
      // wrapper.
      this.localSubmissionRepositoryProvider = DoubleCheck.provider(LocalSubmissionRepository_Factory.create(localSubmissionStorageProvider, LegacySubmissionStorageProvider_Factory.create(), sharedPreferencesDataProvider));
      this.localPageStorageProvider = DoubleCheck.provider(LocalPageStorageProvider_Factory.create(getInternalStorageManagerProvider));
      this.localPageRepositoryProvider = DoubleCheck.provider(LocalPageRepository_Factory.create(localPageStorageProvider));
      // The manager factory receives the cached repository providers, so the manager and any
      // command passed to inject end up with the same two repository instances.
      this.provideSubmissionDatastoreManagerProvider = DoubleCheck.provider(SubmissionDatastoreModule_ProvideSubmissionDatastoreManagerFactory.create(submissionDatastoreModule, localSubmissionRepositoryProvider, localPageRepositoryProvider));
    }

    @Override
    public SubmissionDatastoreManager getSubmissionDatastoreManager() {
      // Repeated calls return the same manager for the lifetime of this component.
      return provideSubmissionDatastoreManagerProvider.get();
    }

    @Override
    public void inject(SubmissionDatastoreInitializationCommand command) {
      injectSubmissionDatastoreInitializationCommand(command);
    }

    private SubmissionDatastoreInitializationCommand injectSubmissionDatastoreInitializationCommand(
        SubmissionDatastoreInitializationCommand instance) {
      // The repositories come from the DoubleCheck providers, so the first call here may construct
      // them and later calls reuse them. The submission repository is set before the page
      // repository.
      SubmissionDatastoreInitializationCommand_MembersInjector.injectSubmissionRepository(instance, localSubmissionRepositoryProvider.get());
      SubmissionDatastoreInitializationCommand_MembersInjector.injectPageRepository(instance, localPageRepositoryProvider.get());
      return instance;
    }

    /**
     * Adapts the foundation component's object mapper accessor to a Provider. It holds no cache,
     * so every get calls the component again, and a null result throws a NullPointerException.
     */
    private static final class GetObjectMapperProvider implements Provider<ObjectMapper> {
      private final FoundationComponent foundationComponent;

      GetObjectMapperProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public ObjectMapper get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getObjectMapper());
      }
    }

    /**
     * Same delegation for the internal storage manager, which feeds both the submission and the
     * page storage providers.
     */
    private static final class GetInternalStorageManagerProvider implements Provider<InternalStorageManager> {
      private final FoundationComponent foundationComponent;

      GetInternalStorageManagerProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public InternalStorageManager get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getInternalStorageManager());
      }
    }

    /**
     * Same delegation for SharedPreferences, which in this component is used only by the shared
     * preferences data provider binding.
     */
    private static final class GetSharedPreferencesProvider implements Provider<SharedPreferences> {
      private final FoundationComponent foundationComponent;

      GetSharedPreferencesProvider(FoundationComponent foundationComponent) {
        this.foundationComponent = foundationComponent;
      }

      @Override
      public SharedPreferences get() {
        return Preconditions.checkNotNullFromComponent(foundationComponent.getSharedPreferences());
      }
    }
  }
}
