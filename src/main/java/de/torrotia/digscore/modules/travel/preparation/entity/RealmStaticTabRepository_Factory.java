package de.torrotia.digscore.modules.travel.preparation.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealmStaticTabRepository_Factory implements Factory<RealmStaticTabRepository> {
  @Override
  public RealmStaticTabRepository get() {
    return newInstance();
  }

  public static RealmStaticTabRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealmStaticTabRepository newInstance() {
    return new RealmStaticTabRepository();
  }

  private static final class InstanceHolder {
    static final RealmStaticTabRepository_Factory INSTANCE = new RealmStaticTabRepository_Factory();
  }
}
