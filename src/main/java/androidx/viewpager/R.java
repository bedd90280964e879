package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int alpha = 0x7f03002b;
        public static int font = 0x7f030092;
        public static int fontProviderAuthority = 0x7f030094;
        public static int fontProviderCerts = 0x7f030095;
        public static int fontProviderFetchStrategy = 0x7f030097;
        public static int fontProviderFetchTimeout = 0x7f030098;
        public static int fontProviderPackage = 0x7f030099;
        public static int fontProviderQuery = 0x7f03009a;
        public static int fontStyle = 0x7f03009c;
        public static int fontVariationSettings = 0x7f03009d;
        public static int fontWeight = 0x7f03009e;
        public static int ttcIndex = 0x7f030167;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 0x7f0500f0;
        public static int notification_icon_bg_color = 0x7f0500f1;
        public static int ripple_material_light = 0x7f050101;
        public static int secondary_text_default_material_light = 0x7f050103;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 0x7f06005c;
        public static int compat_button_inset_vertical_material = 0x7f06005d;
        public static int compat_button_padding_horizontal_material = 0x7f06005e;
        public static int compat_button_padding_vertical_material = 0x7f06005f;
        public static int compat_control_corner_material = 0x7f060060;
        public static int compat_notification_large_icon_max_height = 0x7f060061;
        public static int compat_notification_large_icon_max_width = 0x7f060062;
        public static int notification_action_icon_size = 0x7f060095;
        public static int notification_action_text_size = 0x7f060096;
        public static int notification_big_circle_margin = 0x7f060097;
        public static int notification_content_margin_start = 0x7f060098;
        public static int notification_large_icon_height = 0x7f060099;
        public static int notification_large_icon_width = 0x7f06009a;
        public static int notification_main_column_padding_top = 0x7f06009b;
        public static int notification_media_narrow_margin = 0x7f06009c;
        public static int notification_right_icon_size = 0x7f06009d;
        public static int notification_right_side_padding_top = 0x7f06009e;
        public static int notification_small_icon_background_padding = 0x7f06009f;
        public static int notification_small_icon_size_as_large = 0x7f0600a0;
        public static int notification_subtext_size = 0x7f0600a1;
        public static int notification_top_pad = 0x7f0600a2;
        public static int notification_top_pad_large_text = 0x7f0600a3;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 0x7f0700e4;
        public static int notification_bg = 0x7f0700e5;
        public static int notification_bg_low = 0x7f0700e6;
        public static int notification_bg_low_normal = 0x7f0700e7;
        public static int notification_bg_low_pressed = 0x7f0700e8;
        public static int notification_bg_normal = 0x7f0700e9;
        public static int notification_bg_normal_pressed = 0x7f0700ea;
        public static int notification_icon_background = 0x7f0700eb;
        public static int notification_template_icon_bg = 0x7f0700ed;
        public static int notification_template_icon_low_bg = 0x7f0700ee;
        public static int notification_tile_bg = 0x7f0700ef;
        public static int notify_panel_notification_icon_bg = 0x7f0700f0;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 0x7f090037;
        public static int action_divider = 0x7f090039;
        public static int action_image = 0x7f09003a;
        public static int action_text = 0x7f090040;
        public static int actions = 0x7f090041;
        public static int async = 0x7f09005b;
        public static int blocking = 0x7f09005e;
        public static int chronometer = 0x7f09006c;
        public static int forever = 0x7f0900ba;
        public static int icon = 0x7f0900c1;
        public static int icon_group = 0x7f0900c2;
        public static int info = 0x7f0900c6;
        public static int italic = 0x7f0900dc;
        public static int line1 = 0x7f0900e0;
        public static int line3 = 0x7f0900e1;
        public static int normal = 0x7f0900eb;
        public static int notification_background = 0x7f0900ec;
        public static int notification_main_column = 0x7f0900ed;
        public static int notification_main_column_container = 0x7f0900ee;
        public static int right_icon = 0x7f090124;
        public static int right_side = 0x7f090125;
        public static int tag_transition_group = 0x7f090152;
        public static int tag_unhandled_key_event_manager = 0x7f090153;
        public static int tag_unhandled_key_listeners = 0x7f090154;
        public static int text = 0x7f090156;
        public static int text2 = 0x7f090157;
        public static int time = 0x7f09015b;
        public static int title = 0x7f09015c;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 0x7f0a0007;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 0x7f0c0059;
        public static int notification_action_tombstone = 0x7f0c005a;
        public static int notification_template_custom_big = 0x7f0c0061;
        public static int notification_template_icon_group = 0x7f0c0062;
        public static int notification_template_part_chronometer = 0x7f0c0066;
        public static int notification_template_part_time = 0x7f0c0067;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 0x7f100093;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 0x7f11010f;
        public static int TextAppearance_Compat_Notification_Info = 0x7f110110;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f110112;
        public static int TextAppearance_Compat_Notification_Time = 0x7f110115;
        public static int TextAppearance_Compat_Notification_Title = 0x7f110117;
        public static int Widget_Compat_NotificationActionContainer = 0x7f110189;
        public static int Widget_Compat_NotificationActionText = 0x7f11018a;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        public static int[] ColorStateListItem = {
                16843173, 16843551, 16844359, 2130903083, 2130903226
        };
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        public static int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130903186,
                2130903196, 2130903197, 2130903198, 2130903399
        };
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static int[] FontFamily = {
                2130903188, 2130903189, 2130903190, 2130903191,
                2130903192, 2130903193, 2130903194, 2130903195
        };
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        public static int[] GradientColorItem = {
                16843173, 16844052
        };
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        public static int[] GradientColor = {
                16843165, 16843166, 16843169,
                16843170, 16843171, 16843172,
                16843265, 16843275, 16844048,
                16844049, 16844050, 16844051
        };

        private styleable() {
        }
    }
}
