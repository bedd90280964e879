package org.chromium.net.cronet_api;

public final class R {
    private R() {
    }

    public static final class raw {
        public static int keep_cronet_api = 2131689476;

        private raw() {
        }
    }
}
