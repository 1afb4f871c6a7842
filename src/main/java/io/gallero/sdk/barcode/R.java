package io.gallero.sdk.barcode;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
  }

  public static final class dimen {
    public static final int sizeResource = 2131165268;

    private dimen() {}
  }

  public static final class drawable {
    public static final int firstDrawableResource = 2131231036;

    public static final int secondDrawableResource = 2131231157;

    public static final int barcode_item_icon = 0x7f080303;

    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class styleable {
    // Indexes into cameraViewAttributes
    public static final int firstIndex = 0;

    public static final int secondIndex = 3;

    public static final int thirdIndex = 4;

    public static final int fourthIndex = 5;

    public static final int fifthIndex = 6;

    public static final int sixthIndex = 7;

    public static final int seventhIndex = 8;

    // Indexes into barcodeViewAttributes
    public static final int firstBarcodeIndex = 0;

    public static final int secondBarcodeIndex = 3;

    public static final int thirdBarcodeIndex = 4;

    public static final int fourthBarcodeIndex = 5;

    public static final int fifthBarcodeIndex = 6;

    public static final int sixthBarcodeIndex = 7;

    public static final int seventhBarcodeIndex = 8;

    public static final int eighthBarcodeIndex = 9;

    public static final int ninthBarcodeIndex = 10;

    public static final int tenthBarcodeIndex = 11;

    public static final int eleventhBarcodeIndex = 12;

    public static final int[] cameraViewAttributes = {
        2130969013,
        2130969581,
        2130969582,
        2130969583,
        2130969585,
        2130969587,
        2130969588,
        2130969590,
        2130969592
    };

    public static final int[] barcodeViewAttributes = {
        2130969013,
        2130969581,
        2130969582,
        2130969583,
        2130969586,
        2130969587,
        2130969588,
        2130969591,
        2130969592,
        2130969879,
        2130969882,
        2130969883,
        2130969886
    };

    private styleable() {}
  }
}
