/*
 * Supplies LegacySubmissionStorageProvider objects through the Factory interface. The factory
 * holds no state, so one shared factory object serves all callers, while each get call builds a
 * new provider with the no-argument constructor.
 */
package de.torrotia.myhealth.submission.datastore.data.legacy.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LegacySubmissionStorageProvider_Factory implements Factory<LegacySubmissionStorageProvider> {
  @Override
  public LegacySubmissionStorageProvider get() {
    return newInstance();
  }

  public static LegacySubmissionStorageProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static LegacySubmissionStorageProvider newInstance() {
    return new LegacySubmissionStorageProvider();
  }

  /**
   * The JVM initializes this nested class only on the first instance() call, so the shared factory
   * is created lazily and exactly once without any locking.
   */
  private static final class InstanceHolder {
    private static final LegacySubmissionStorageProvider_Factory INSTANCE = new LegacySubmissionStorageProvider_Factory();

    static LegacySubmissionStorageProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
