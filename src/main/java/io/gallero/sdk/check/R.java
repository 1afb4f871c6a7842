package io.gallero.sdk.check;

public final class R {
  private R() {}
}
