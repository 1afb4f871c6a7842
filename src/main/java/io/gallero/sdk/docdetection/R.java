package io.gallero.sdk.docdetection;

/**
 * R of the document detection views (EditPolygonImageView reads styleable a with indexes b..i, MagnifierView).
 * Ids are pinned in src/main/res/values/public.xml.
 */
public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}
    public static final int a = 0x7f080300;
    public static final int b = 0x7f080301;
    public static final int magnifier = 0x7f080302;
  }

  public static final class dimen {
    private dimen() {}
    public static final int a = 0x7f070300;
    public static final int b = 0x7f070301;
    public static final int e = 0x7f070303;
    public static final int magnifier_radius = 0x7f070309;
    public static final int magnifier_border_width = 0x7f070308;
  }

  public static final class styleable {
    private styleable() {}
    public static final int[] a = { 0x7f010820, 0x7f010821, 0x7f010822, 0x7f010823, 0x7f010824, 0x7f010825, 0x7f010826, 0x7f010827 };
    public static final int b = 0;
    public static final int c = 1;
    public static final int d = 2;
    public static final int e = 3;
    public static final int f = 4;
    public static final int g = 5;
    public static final int h = 6;
    public static final int i = 7;
    public static final int[] MagnifierView = { 0x7f010830, 0x7f010831, 0x7f010832, 0x7f010833 };
    public static final int MagnifierView_magnifierBorderWidth = 0;
    public static final int MagnifierView_magnifierDrawable = 1;
    public static final int MagnifierView_magnifierEnableBounding = 2;
    public static final int MagnifierView_magnifierRadius = 3;
  }
}
