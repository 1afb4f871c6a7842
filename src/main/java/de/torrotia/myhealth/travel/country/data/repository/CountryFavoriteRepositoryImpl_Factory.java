/*
 * Supplies CountryFavoriteRepositoryImpl objects without any inputs. The factory holds no state,
 * so create() hands out one shared factory kept in a nested class, while each get() builds a new
 * repository through newInstance().
 */
package de.torrotia.myhealth.travel.country.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryFavoriteRepositoryImpl_Factory implements Factory<CountryFavoriteRepositoryImpl> {
  @Override
  public CountryFavoriteRepositoryImpl get() {
    return newInstance();
  }

  public static CountryFavoriteRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryFavoriteRepositoryImpl newInstance() {
    return new CountryFavoriteRepositoryImpl();
  }

  /**
   * The JVM initialises this nested class once, on the first read of INSTANCE from create(), so
   * every caller receives the same factory object.
   */
  private static final class InstanceHolder {
    private static final CountryFavoriteRepositoryImpl_Factory INSTANCE = new CountryFavoriteRepositoryImpl_Factory();
  }
}
