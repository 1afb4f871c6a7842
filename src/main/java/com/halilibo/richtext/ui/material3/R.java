package com.halilibo.richtext.ui.material3;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }
  }

  public static final class id {
    private id() {
    }
  }

  public static final class string {
    private string() {
    }
  }

  public static final class style {
    private style() {
    }
  }
}
