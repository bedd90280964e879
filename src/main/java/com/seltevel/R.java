package com.seltevel;

public final class R {
    public static final class anim {
        public static int panel_idle_anim = 2130771992;
        public static int panel_in_anim = 2130771993;
        public static int panel_out_anim = 2130771994;
        public static int panel_pre_idle_anim = 2130771995;

        private anim() {
        }
    }

    public static final class attr {
        public static int outline_bottom_offset = 2130903265;
        public static int outline_color = 2130903266;
        public static int outline_width = 2130903267;

        private attr() {
        }
    }

    public static final class color {
        public static int AliceBlue = 2131034112;
        public static int AntiqueWhite = 2131034113;
        public static int Aqua = 2131034114;
        public static int Aquamarine = 2131034115;
        public static int Azure = 2131034116;
        public static int Beige = 2131034117;
        public static int Bisque = 2131034118;
        public static int Black = 2131034119;
        public static int BlanchedAlmond = 2131034120;
        public static int Blue = 2131034121;
        public static int BlueViolet = 2131034122;
        public static int Brown = 2131034123;
        public static int BurlyWood = 2131034124;
        public static int CadetBlue = 2131034125;
        public static int Chartreuse = 2131034126;
        public static int Chocolate = 2131034127;
        public static int Coral = 2131034128;
        public static int CornflowerBlue = 2131034129;
        public static int Cornsilk = 2131034130;
        public static int Crimson = 2131034131;
        public static int Cyan = 2131034132;
        public static int DarkBlue = 2131034133;
        public static int DarkCyan = 2131034134;
        public static int DarkGoldenrod = 2131034135;
        public static int DarkGray = 2131034136;
        public static int DarkGreen = 2131034137;
        public static int DarkKhaki = 2131034138;
        public static int DarkMagenta = 2131034139;
        public static int DarkOliveGreen = 2131034140;
        public static int DarkOrange = 2131034141;
        public static int DarkOrchid = 2131034142;
        public static int DarkRed = 2131034143;
        public static int DarkSalmon = 2131034144;
        public static int DarkSeaGreen = 2131034145;
        public static int DarkSlateBlue = 2131034146;
        public static int DarkSlateGray = 2131034147;
        public static int DarkTurquoise = 2131034148;
        public static int DarkViolet = 2131034149;
        public static int DeepPink = 2131034150;
        public static int DeepSkyBlue = 2131034151;
        public static int DimGray = 2131034152;
        public static int DodgerBlue = 2131034153;
        public static int FireBrick = 2131034154;
        public static int FloralWhite = 2131034155;
        public static int ForestGreen = 2131034156;
        public static int Fuchsia = 2131034157;
        public static int Gainsboro = 2131034158;
        public static int GhostWhite = 2131034159;
        public static int Gold = 2131034160;
        public static int Goldenrod = 2131034161;
        public static int Gray = 2131034162;
        public static int Green = 2131034163;
        public static int GreenYellow = 2131034164;
        public static int Honeydew = 2131034165;
        public static int HotPink = 2131034166;
        public static int IndianRed = 2131034167;
        public static int Indigo = 2131034168;
        public static int Ivory = 2131034169;
        public static int Khaki = 2131034170;
        public static int Lavender = 2131034171;
        public static int LavenderBlush = 2131034172;
        public static int LawnGreen = 2131034173;
        public static int LemonChiffon = 2131034174;
        public static int LightBlue = 2131034175;
        public static int LightCoral = 2131034176;
        public static int LightCyan = 2131034177;
        public static int LightGoldenrodYellow = 2131034178;
        public static int LightGreen = 2131034179;
        public static int LightGrey = 2131034180;
        public static int LightPink = 2131034181;
        public static int LightSalmon = 2131034182;
        public static int LightSeaGreen = 2131034183;
        public static int LightSkyBlue = 2131034184;
        public static int LightSlateGray = 2131034185;
        public static int LightSteelBlue = 2131034186;
        public static int LightYellow = 2131034187;
        public static int Lime = 2131034188;
        public static int LimeGreen = 2131034189;
        public static int Linen = 2131034190;
        public static int Magenta = 2131034191;
        public static int Maroon = 2131034192;
        public static int MediumAquamarine = 2131034193;
        public static int MediumBlue = 2131034194;
        public static int MediumOrchid = 2131034195;
        public static int MediumPurple = 2131034196;
        public static int MediumSeaGreen = 2131034197;
        public static int MediumSlateBlue = 2131034198;
        public static int MediumSpringGreen = 2131034199;
        public static int MediumTurquoise = 2131034200;
        public static int MediumVioletRed = 2131034201;
        public static int MidnightBlue = 2131034202;
        public static int MintCream = 2131034203;
        public static int MistyRose = 2131034204;
        public static int Moccasin = 2131034205;
        public static int NavajoWhite = 2131034206;
        public static int Navy = 2131034207;
        public static int OldLace = 2131034208;
        public static int Olive = 2131034209;
        public static int OliveDrab = 2131034210;
        public static int Orange = 2131034211;
        public static int OrangeRed = 2131034212;
        public static int Orchid = 2131034213;
        public static int PaleGoldenrod = 2131034214;
        public static int PaleGreen = 2131034215;
        public static int PaleTurquoise = 2131034216;
        public static int PaleVioletRed = 2131034217;
        public static int PapayaWhip = 2131034218;
        public static int PeachPuff = 2131034219;
        public static int Peru = 2131034220;
        public static int Pink = 2131034221;
        public static int Plum = 2131034222;
        public static int PowderBlue = 2131034223;
        public static int Purple = 2131034224;
        public static int Red = 2131034225;
        public static int RosyBrown = 2131034226;
        public static int RoyalBlue = 2131034227;
        public static int SaddleBrown = 2131034228;
        public static int Salmon = 2131034229;
        public static int SandyBrown = 2131034230;
        public static int SeaGreen = 2131034231;
        public static int Seashell = 2131034232;
        public static int Sienna = 2131034233;
        public static int Silver = 2131034234;
        public static int SkyBlue = 2131034235;
        public static int SlateBlue = 2131034236;
        public static int SlateGray = 2131034237;
        public static int Snow = 2131034238;
        public static int SpringGreen = 2131034239;
        public static int SteelBlue = 2131034240;
        public static int Tan = 2131034241;
        public static int Teal = 2131034242;
        public static int Thistle = 2131034243;
        public static int Tomato = 2131034244;
        public static int Turquoise = 2131034245;
        public static int Violet = 2131034246;
        public static int Wheat = 2131034247;
        public static int White = 2131034248;
        public static int WhiteSmoke = 2131034249;
        public static int Yellow = 2131034250;
        public static int YellowGreen = 2131034251;
        public static int colorAccent = 2131034307;
        public static int colorPrimary = 2131034308;
        public static int colorPrimaryDark = 2131034309;
        public static int progressCircleBg = 2131034363;
        public static int progressCircleOuter = 2131034364;

        private color() {
        }
    }

    public static final class drawable {
        public static int btn_close = 2131165282;
        public static int btn_close_wo_b = 2131165283;
        public static int circle_shape = 2131165288;
        public static int circular_progress_bar = 2131165289;
        public static int default_button_notext = 2131165309;
        public static int default_small_icon = 2131165310;
        public static int get_reward_btn = 2131165392;
        public static int ic_launcher_background = 2131165401;
        public static int install_btn_green_notext = 2131165403;
        public static int install_btn_pink_notext = 2131165404;
        public static int install_btn_purple_notext = 2131165405;
        public static int install_btn_rainbow_notext = 2131165406;
        public static int lose_reward_btn = 2131165410;
        public static int new_text = 2131165411;
        public static int panel = 2131165425;
        public static int panel_ad_table = 2131165426;
        public static int panel_icon_rounded_corners = 2131165427;
        public static int pop_up_background_small = 2131165428;
        public static int popup_close = 2131165429;
        public static int popup_close_btn = 2131165430;
        public static int popup_table = 2131165431;
        public static int popup_watch_png = 2131165432;
        public static int white_circle_shape = 2131165435;
        public static int x_close_ad_pink = 2131165436;

        private drawable() {
        }
    }

    public static final class font {
        public static int century_gothic_bold = 2131230720;
        public static int insanibu = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int activity_interstitial_phone_default = 2131296323;
        public static int activity_interstitial_tablet_default = 2131296324;
        public static int activity_interstitial_video_phone_default = 2131296325;
        public static int activity_interstitial_video_tablet_default = 2131296326;
        public static int activity_panel_button_phone_default = 2131296327;
        public static int activity_panel_button_tablet_default = 2131296328;
        public static int activity_playable_phone_default = 2131296329;
        public static int activity_playable_tablet_default = 2131296330;
        public static int activity_rewarded_video_phone_default = 2131296331;
        public static int activity_rewarded_video_tablet_default = 2131296332;
        public static int close_button_view = 2131296367;
        public static int footer_view = 2131296441;
        public static int interstitial_default_ad_image = 2131296455;
        public static int interstitial_default_btn_close = 2131296456;
        public static int interstitial_default_btn_close_bg = 2131296457;
        public static int interstitial_default_btn_install = 2131296458;
        public static int interstitial_default_footer_bar = 2131296459;
        public static int interstitial_default_install_text = 2131296460;
        public static int interstitial_default_install_view = 2131296461;
        public static int interstitial_default_progress_bar = 2131296462;
        public static int interstitial_video_default_btn_close_bg = 2131296463;
        public static int interstitial_video_default_btn_close_wo_b = 2131296464;
        public static int interstitial_video_default_btn_install = 2131296465;
        public static int interstitial_video_default_footer_bar = 2131296466;
        public static int interstitial_video_default_install_text = 2131296467;
        public static int interstitial_video_default_install_view = 2131296468;
        public static int interstitial_video_default_loader = 2131296469;
        public static int interstitial_video_default_player_overlay = 2131296470;
        public static int interstitial_video_default_progress_bar = 2131296471;
        public static int interstitial_video_default_progress_bar_bg = 2131296472;
        public static int interstitial_video_default_progress_bar_shadow = 2131296473;
        public static int interstitial_video_default_progress_text = 2131296474;
        public static int panel_background = 2131296498;
        public static int panel_click_area = 2131296499;
        public static int panel_icon_border = 2131296500;
        public static int panel_icon_gif = 2131296501;
        public static int panel_icon_image = 2131296502;
        public static int panel_icon_view = 2131296503;
        public static int panel_text_bottom = 2131296504;
        public static int panel_top_title = 2131296505;
        public static int panel_underlay = 2131296506;
        public static int panel_video_texture = 2131296507;
        public static int panel_view = 2131296508;
        public static int playable_default_btn_close_bg = 2131296512;
        public static int playable_default_btn_close_x = 2131296513;
        public static int playable_default_pop_up = 2131296514;
        public static int playable_default_pop_up_bg = 2131296515;
        public static int playable_default_pop_up_btn_close = 2131296516;
        public static int playable_default_pop_up_btn_continue = 2131296517;
        public static int playable_default_progress_bar = 2131296518;
        public static int playable_default_progress_bar_bg = 2131296519;
        public static int playable_default_progress_bar_shadow = 2131296520;
        public static int playable_default_progress_text = 2131296521;
        public static int playable_web_view = 2131296522;
        public static int popup_table_view = 2131296524;
        public static int popup_view = 2131296525;
        public static int rewarded_default_btn_close_bg = 2131296531;
        public static int rewarded_video_default_btn_close_wo_b = 2131296532;
        public static int rewarded_video_default_btn_install = 2131296533;
        public static int rewarded_video_default_footer_bar = 2131296534;
        public static int rewarded_video_default_install_text = 2131296535;
        public static int rewarded_video_default_install_view = 2131296536;
        public static int rewarded_video_default_loader = 2131296537;
        public static int rewarded_video_default_player_overlay = 2131296538;
        public static int rewarded_video_default_pop_up = 2131296539;
        public static int rewarded_video_default_pop_up_bg = 2131296540;
        public static int rewarded_video_default_pop_up_btn_close = 2131296541;
        public static int rewarded_video_default_pop_up_btn_continue = 2131296542;
        public static int rewarded_video_default_progress_bar = 2131296543;
        public static int rewarded_video_default_progress_bar_bg = 2131296544;
        public static int rewarded_video_default_progress_bar_shadow = 2131296545;
        public static int rewarded_video_default_progress_text = 2131296546;
        public static int static_view = 2131296579;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_interstitial_phone_default = 2131492892;
        public static int activity_interstitial_phone_greenv1 = 2131492893;
        public static int activity_interstitial_phone_pinkv1 = 2131492894;
        public static int activity_interstitial_phone_purplev1 = 2131492895;
        public static int activity_interstitial_phone_rainbowv1 = 2131492896;
        public static int activity_interstitial_tablet_default = 2131492897;
        public static int activity_interstitial_tablet_greenv1 = 2131492898;
        public static int activity_interstitial_tablet_pinkv1 = 2131492899;
        public static int activity_interstitial_tablet_purplev1 = 2131492900;
        public static int activity_interstitial_tablet_rainbowv1 = 2131492901;
        public static int activity_interstitial_video_phone_default = 2131492902;
        public static int activity_interstitial_video_phone_greenv1 = 2131492903;
        public static int activity_interstitial_video_phone_pinkv1 = 2131492904;
        public static int activity_interstitial_video_phone_purplev1 = 2131492905;
        public static int activity_interstitial_video_phone_rainbowv1 = 2131492906;
        public static int activity_interstitial_video_tablet_default = 2131492907;
        public static int activity_interstitial_video_tablet_greenv1 = 2131492908;
        public static int activity_interstitial_video_tablet_pinkv1 = 2131492909;
        public static int activity_interstitial_video_tablet_purplev1 = 2131492910;
        public static int activity_interstitial_video_tablet_rainbowv1 = 2131492911;
        public static int activity_panel_button_phone_default = 2131492912;
        public static int activity_panel_button_phone_rainbowv1 = 2131492913;
        public static int activity_panel_button_tablet_default = 2131492914;
        public static int activity_panel_button_tablet_rainbowv1 = 2131492915;
        public static int activity_playable_phone_default = 2131492916;
        public static int activity_playable_phone_default_old = 2131492917;
        public static int activity_playable_tablet_default = 2131492918;
        public static int activity_rewarded_video_phone_default = 2131492919;
        public static int activity_rewarded_video_phone_greenv1 = 2131492920;
        public static int activity_rewarded_video_phone_pinkv1 = 2131492921;
        public static int activity_rewarded_video_phone_purplev1 = 2131492922;
        public static int activity_rewarded_video_phone_rainbowv1 = 2131492923;
        public static int activity_rewarded_video_tablet_default = 2131492924;
        public static int activity_rewarded_video_tablet_greenv1 = 2131492925;
        public static int activity_rewarded_video_tablet_pinkv1 = 2131492926;
        public static int activity_rewarded_video_tablet_purplev1 = 2131492927;
        public static int activity_rewarded_video_tablet_rainbowv1 = 2131492928;

        private layout() {
        }
    }

    public static final class raw {
        public static int dapi = 2131689474;

        private raw() {
        }
    }

    public static final class string {
        public static int ad_description = 2131755041;
        public static int app_name = 2131755044;
        public static int image_view_description = 2131755142;
        public static int progress_bar_placeholder = 2131755152;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131820549;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] OutlinedTextView = {R.attr.outline_bottom_offset, R.attr.outline_color, R.attr.outline_width};
        public static int OutlinedTextView_outline_bottom_offset = 0;
        public static int OutlinedTextView_outline_color = 1;
        public static int OutlinedTextView_outline_width = 2;

        private styleable() {
        }
    }

    private R() {
    }
}
