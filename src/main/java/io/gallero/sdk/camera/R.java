package io.gallero.sdk.camera;

public final class R {
  private R() {}

  public static final class color {
    private color() {}
  }
}
