package io.gallero.sdk.ui_v2.barcode.common;

public final class R {
    private R() { }

    public static final class drawable {
        public static final int baseline_check_24 = 2131230850;
        public static final int baseline_close_24 = 2131230851;
        public static final int ic_bottom_sheet_toggle_icon = 2131230933;
        public static final int ic_multiple_barcodes_empty = 2131231010;
        public static final int ic_retry = 2131231025;
        public static final int ic_touch_app = 2131231054;
        public static final int ic_trash = 2131231055;
        private drawable() { }
    }

    public static final class raw {
        public static final int bleep_modern = 2131886082;
        private raw() { }
    }

}
