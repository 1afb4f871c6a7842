package de.torrotia.appconfiguration;

public final class R {
  private R() {
  }
}
