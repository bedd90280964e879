package com.seltevel.base.unity;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static int ga_ad_services_config_fix = 2131951619;
        public static int network_security_config = 2131951621;
    }
}
