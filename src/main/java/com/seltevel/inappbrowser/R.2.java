/*
 * Holds the integer resource identifiers for the in-app browser, grouped into nested classes by
 * resource kind. Each constant is a compile-time value meant for Android resource APIs such as
 * setContentView or findViewById. So each value must match the resource table packaged with the
 * app. No class here holds state.
 */
package com.seltevel.inappbrowser;

public final class R {
    /**
     * The private constructors keep R and every nested holder from being instantiated, since they
     * only serve as namespaces for constants.
     */
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f0500b1;
        public static final int blue = 0x7f0500b2;
        public static final int purple_200 = 0x7f0500f8;
        public static final int purple_500 = 0x7f0500f9;
        public static final int purple_700 = 0x7f0500fa;
        public static final int teal_200 = 0x7f050108;
        public static final int teal_700 = 0x7f050109;
        public static final int white = 0x7f05010c;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 0x7f0700d0;
        public static final int ic_launcher_foreground = 0x7f0700d1;
    }

    public static final class id {
        private id() {}

        /**
         * findViewById with any of these returns null if the inflated layout does not contain that
         * view.
         */
        public static final int BrowserHeader = 0x7f090001;
        public static final int BrowserHeaderBack = 0x7f090002;
        public static final int BrowserHeaderImage = 0x7f090003;
        public static final int BrowserSubviewWebView = 0x7f090004;
        public static final int BrowserWebView = 0x7f090005;
        public static final int ClickBlockOverlay = 0x7f090007;
    }

    public static final class layout {
        private layout() {}

        /**
         * There are separate phone and tablet layouts, and nothing here chooses between them.
         * browser_subview is a third, distinct layout.
         */
        public static final int browser_layout_phone = 0x7f0c0048;
        public static final int browser_layout_tablet = 0x7f0c0049;
        public static final int browser_subview = 0x7f0c004a;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0002;
        public static final int ic_launcher_round = 0x7f0d0005;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f100024;
    }

    public static final class style {
        private style() {}

        public static final int Theme_Transparent = 0x7f110132;
    }

    public static final class xml {
        private xml() {}

        /**
         * These are XML rule files, usually referenced from the manifest rather than from Java
         * code.
         */
        public static final int backup_rules = 0x7f130000;
        public static final int data_extraction_rules = 0x7f130001;
    }

    public static final class anim {
        private anim() {}

        public static final int slide_in_anim = 0x7f01001c;
        public static final int slide_out_anim = 0x7f01001d;
    }
}
