package io.gallero.sdk.bundle;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class string {
    public static final int firstStringResource = 2131951684;

    public static final int secondStringResource = 2131951820;

    private string() {}
  }
}
