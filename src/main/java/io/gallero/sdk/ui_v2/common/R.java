package io.gallero.sdk.ui_v2.common;

public final class R {
    private R() { }

    public static final class drawable {
        public static final int drawableFifth = 2131231019;
        public static final int drawableFirst = 2131230852;
        public static final int drawableFourth = 2131230987;
        public static final int drawableSecond = 2131230943;
        public static final int drawableThird = 2131230986;
        public static final int ic_camera = 2131230943;
        public static final int ic_flash_off = 2131230986;
        public static final int ic_flash_on = 2131230987;
        public static final int ic_flip_camera = 2131230900;
        public static final int ic_minus = 2131230914;
        private drawable() { }
    }

    public static final class id {
        public static final int idFirst = 2131361918;
        public static final int idSecond = 2131361921;
        public static final int camera_compose_content = 2131361918;
        public static final int camera_custom_view = 2131361921;
        private id() { }
    }

    public static final class string {
        private string() { }
    }

}
