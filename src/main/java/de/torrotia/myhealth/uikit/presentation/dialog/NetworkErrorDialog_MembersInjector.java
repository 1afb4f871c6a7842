/*
 * Sets the networkProfiler field of a NetworkErrorDialog, either from a stored Provider through
 * injectMembers or directly through the static injectNetworkProfiler with a profiler the caller
 * already holds.
 */
package de.torrotia.myhealth.uikit.presentation.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.foundation.modules.network.profiler.NetworkProfiler;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NetworkErrorDialog_MembersInjector implements MembersInjector<NetworkErrorDialog> {
  /**
   * Queried once per injectMembers call; whether each call yields a new profiler or the same one
   * depends on the provider that was supplied.
   */
  private final Provider<NetworkProfiler> networkProfilerProvider;

  public NetworkErrorDialog_MembersInjector(Provider<NetworkProfiler> networkProfilerProvider) {
    this.networkProfilerProvider = networkProfilerProvider;
  }

  public static MembersInjector<NetworkErrorDialog> create(
      Provider<NetworkProfiler> networkProfilerProvider) {
    return new NetworkErrorDialog_MembersInjector(networkProfilerProvider);
  }

  @InjectedFieldSignature("de.torrotia.myhealth.uikit.presentation.dialog.NetworkErrorDialog.networkProfiler")
  public static void injectNetworkProfiler(NetworkErrorDialog instance,
      NetworkProfiler networkProfiler) {
    // Writes the field directly, so the field must be visible from this package; no null check is
    // made, so a null profiler is stored as is.
    instance.networkProfiler = networkProfiler;
  }

  @Override
  public void injectMembers(NetworkErrorDialog instance) {
    injectNetworkProfiler(instance, networkProfilerProvider.get());
  }
}
