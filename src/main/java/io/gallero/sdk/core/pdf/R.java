package io.gallero.sdk.core.pdf;

public final class R {
  private R() {}
}
