package com.halilibo.richtext.markdown;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }
  }

  public static final class color {
    private color() {
    }
  }

  public static final class dimen {
    private dimen() {
    }
  }

  public static final class drawable {
    private drawable() {
    }
  }

  public static final class id {
    private id() {
    }
  }

  public static final class integer {
    private integer() {
    }
  }

  public static final class layout {
    private layout() {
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

  public static final class styleable {
    public static final int[] a = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] b = {
      16842960, 16843161
    };

    public static final int[] c = {
      16843161, 16843849, 16843850, 16843851
    };

    public static final int[] d = {
      2130969628, 2130969697
    };

    public static final int[] e = {
      16843173, 16843551, 16844359, 2130968630, 2130969272
    };

    public static final int[] f = {
      2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159
    };

    public static final int[] g = {
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969151, 2130969160, 2130969161, 2130969162, 2130969981
    };

    public static final int[] h = {
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] i = {
      16843173, 16844052
    };

    public static final int[] j = {
      16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] k = {
      16843161
    };

    private styleable() {
    }
  }
}
