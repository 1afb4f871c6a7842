package io.gallero.sdk.base;

/**
 * R of the gallero base module (PolygonView reads styleable m with indexes n..v, the same attrs as cameraViewAttributes).
 * Ids are pinned in src/main/res/values/public.xml.
 */
public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}
    public static final int b = 0x7f070301;
    public static final int c = 0x7f070302;
    public static final int f = 0x7f070304;
    public static final int g = 0x7f070305;
    public static final int h = 0x7f070306;
    public static final int i = 0x7f070307;
    public static final int too_small_margin = 0x7f07030f;
    public static final int off_center_margin = 0x7f07030a;
    public static final int polygon_corner_radius = 0x7f07030d;
    public static final int polygon_stroke_width = 0x7f07030e;
    public static final int polygonCornerRadius = 0x7f07030b;
    public static final int polygonStrokeWidth = 0x7f07030c;
  }

  public static final class raw {
    private raw() {}
    public static final int a = 0x7f120010;
  }

  public static final class id {
    private id() {}
    public static final int finder_overlay_view = 0x7f0a0600;
  }

  public static final class styleable {
    private styleable() {}
    public static final int[] m = { 0x7f010800, 0x7f010801, 0x7f010802, 0x7f010803, 0x7f010804, 0x7f010806, 0x7f010807, 0x7f010808, 0x7f01080a };
    public static final int n = 0;
    public static final int o = 1;
    public static final int p = 2;
    public static final int q = 3;
    public static final int r = 4;
    public static final int s = 5;
    public static final int t = 6;
    public static final int u = 7;
    public static final int v = 8;
  }
}
