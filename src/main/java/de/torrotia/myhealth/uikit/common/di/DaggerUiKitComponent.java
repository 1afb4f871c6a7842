/*
 * Builds the UiKitComponent. A caller gets a builder from builder(), supplies the Application, the
 * ApplicationDelegate and the FoundationComponent in any order, then calls build. The resulting
 * component's only shown job is to fill a NetworkErrorDialog's network profiler from the
 * FoundationComponent. The outer class has only a private constructor, so builder() is the only
 * way in.
 */
package de.torrotia.myhealth.uikit.common.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.torrotia.myhealth.foundation.common.di.FoundationComponent;
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate;
import de.torrotia.myhealth.uikit.presentation.dialog.NetworkErrorDialog;
import de.torrotia.myhealth.uikit.presentation.dialog.NetworkErrorDialog_MembersInjector;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUiKitComponent {
  private DaggerUiKitComponent() {
  }

  public static UiKitComponent.Builder builder() {
    return new Builder();
  }

  // Each setter rejects null at once with a NullPointerException and overwrites any earlier value,
  // so calling one twice keeps the last argument. Each returns the builder so calls can be
  // chained.
  private static final class Builder implements UiKitComponent.Builder {
    private Application application;

    private ApplicationDelegate applicationDelegate;

    private FoundationComponent foundationComponent;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationDelegate(ApplicationDelegate applicationDelegate) {
      this.applicationDelegate = Preconditions.checkNotNull(applicationDelegate);
      return this;
    }

    @Override
    public UiKitComponent build() {
      // All three inputs must have been set before build. The first missing one, checked in this
      // order, makes build throw an IllegalStateException that names its class.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationDelegate, ApplicationDelegate.class);
      Preconditions.checkBuilderRequirement(foundationComponent, FoundationComponent.class);
      return new UiKitComponentImpl(foundationComponent, application, applicationDelegate);
    }

    @Override
    public Builder foundationComponent(FoundationComponent foundationComponent) {
      this.foundationComponent = Preconditions.checkNotNull(foundationComponent);
      return this;
    }
  }

  private static final class UiKitComponentImpl implements UiKitComponent {
    private final UiKitComponentImpl uiKitComponentImpl = this;

    private final FoundationComponent foundationComponent;

    private UiKitComponentImpl(FoundationComponent foundationComponentParam,
        Application applicationParam, ApplicationDelegate applicationDelegateParam) {
      this.foundationComponent = foundationComponentParam;
    }

    /**
     * The profiler is fetched from the FoundationComponent on every injection rather than stored
     * here. If that component returns null, checkNotNullFromComponent throws instead of injecting
     * null.
     */
    private NetworkErrorDialog injectNetworkErrorDialog(NetworkErrorDialog instance) {
      NetworkErrorDialog_MembersInjector.injectNetworkProfiler(instance, Preconditions.checkNotNullFromComponent(foundationComponent.getNetworkProfiler()));
      return instance;
    }

    @Override
    public void inject(NetworkErrorDialog instance) {
      injectNetworkErrorDialog(instance);
    }
  }
}
