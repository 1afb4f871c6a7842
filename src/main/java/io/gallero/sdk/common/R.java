package io.gallero.sdk.common;

public final class R {
  private R() {}

  public static final class array {
    private array() {}
  }

  public static final class attr {
    private attr() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class styleable {
    public static final int[] galleroAttributes = {
        2130969710,
        2130969711,
        2130969712,
        2130969713,
        2130969714,
        2130969715
    };

    private styleable() {}
  }
}
