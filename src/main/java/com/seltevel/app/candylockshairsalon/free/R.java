package com.seltevel.app.candylockshairsalon.free;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_banner = 2131165277;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int app_icon = 2131558400;
        public static int app_icon_round = 2131558401;
        public static int ic_launcher_background = 2131558403;
        public static int ic_launcher_foreground = 2131558404;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131755044;
        public static int game_view_content_description = 2131755136;
    }
}
