package com.seltevel.inappbrowser;

public final class R {
    public static final class anim {
        public static int slide_in_anim = 2130771996;
        public static int slide_out_anim = 2130771997;

        private anim() { }
    }
    public static final class color {
        public static int black = 2131034291;
        public static int blue = 2131034292;
        public static int purple_200 = 2131034365;
        public static int purple_500 = 2131034366;
        public static int purple_700 = 2131034367;
        public static int teal_200 = 2131034381;
        public static int teal_700 = 2131034382;
        public static int white = 2131034385;

        private color() { }
    }
    public static final class drawable {
        public static int ic_launcher_background = 2131165401;
        public static int ic_launcher_foreground = 2131165402;

        private drawable() { }
    }

    public static final class id {
        public static int BrowserCloseButton = 2131296257;
        public static int BrowserHeader = 2131296258;
        public static int BrowserHeaderBack = 2131296259;
        public static int BrowserHeaderImage = 2131296260;
        public static int BrowserSubviewCloseButton = 2131296261;
        public static int BrowserSubviewWebView = 2131296262;
        public static int BrowserWebView = 2131296263;
        public static int ClickBlockOverlay = 2131296265;

        private id() { }
    }
    public static final class layout {
        public static int browser_layout_phone = 2131492935;
        public static int browser_layout_tablet = 2131492936;
        public static int browser_subview = 2131492937;

        private layout() { }
    }
    public static final class mipmap {
        public static int ic_launcher = 2131558402;
        public static int ic_launcher_round = 2131558405;

        private mipmap() { }
    }
    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951618;

        private xml() { }
    }
    public static final class string {
        public static int app_name = 2131755044;

        private string() { }
    }
    public static final class style {
        public static int Theme_Transparent = 2131820851;

        private style() { }
    }

    private R() { }
}
