package com.minelor.video.anakengglish;

public final class R {

    private R() {}

    public static final class id {
        public static int videoView = 2131231266;
        public static int toolbar = 2131231240;
        public static int recyclerView = 2131231131;
        public static int img_thumbnail = 2131230970;
        public static int tv_title = 2131231258;
        public static int tv_duration = 2131231257;
        public static int tv_category = 2131231256;
        public static int fragment_container = 2131230941;
        public static int action_rate = 2131230788;
        public static int loadingSpinner = 2131230994;
        public static int adView = 2131230792;
        public static int ad_app_icon = 2131230793;
        public static int ad_body = 2131230794;
        public static int ad_call_to_action = 2131230795;
        public static int ad_headline = 2131230796;
        public static int ad_media = 2131230797;
        public static int native_ad_view = 2131231059;
        public static int btplayvideo = 2131231267;
        public static int gbrdown = 2131231268;
        public static int judulvideo = 2131231269;
        public static int layAds = 2131231270;
        public static int lst_tip = 2131231271;
        public static int lstduration = 2131231272;
        public static int lstgbr = 2131231273;
        public static int lstjudul = 2131231274;
        public static int lstkategori = 2131231275;
        public static int pager = 2131231276;
        public static int scrolsemua = 2131231277;
        public static int thumbvideo = 2131231278;
        public static int toolbarPlayer = 2131231279;
        public static int txduration = 2131231280;
        public static int txtdisclaimer = 2131231281;
        public static int txtkategori = 2131231282;
        public static int txtmoral = 2131231283;
        public static int txtsumber = 2131231284;
        public static int videoViewN = 2131231285;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int fragment_video_list = 2131427378;
        public static int fragment_play_video = 2131427377;
        public static int item_video = 2131427382;
        public static int item_native_ad = 2131427381;
        public static int admob_native_ad = 2131427358;
        public static int activity_player = 2131427357;
        public static int fragment_detail = 2131427375;
        public static int fragment_list = 2131427376;
        public static int list_menu = 2131427383;
        public static int videotampil = 2131427424;
        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131820580;
        public static int ADMOB_ID_TES = 2131820547;
        public static int ADMOB_BANNER_UNIT_ID_TES = 2131820545;
        public static int ADMOB_INTERSTITIAL_ID_TES = 2131820549;
        public static int ADMOB_NATIVE_UNIT_ID_TES = 2131820551;

        public static int ADMOB_ID = 2131820546;
        public static int ADMOB_BANNER_UNIT_ID = 2131820544;
        public static int ADMOB_INTERSTITIAL_ID = 2131820548;
        public static int ADMOB_NATIVE_UNIT_ID = 2131820550;

        private string() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165355;
        public static int ic_launcher_foreground = 2131165356;


        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623938;
        public static int ic_launcher_foreground = 2131623937;

        private mipmap() {}
    }

    public static final class raw {
        public static int e1 = 2131755008;
        public static int e2 = 2131755018;
        public static int e3 = 2131755026;
        public static int e4 = 2131755027;
        public static int e5 = 2131755028;
        public static int e6 = 2131755029;
        public static int e7 = 2131755030;
        public static int e8 = 2131755031;
        public static int e9 = 2131755032;
        public static int e11 = 2131755009;
        public static int e12 = 2131755010;
        public static int e13 = 2131755011;
        public static int e14 = 2131755012;
        public static int e15 = 2131755013;
        public static int e16 = 2131755014;
        public static int e17 = 2131755015;
        public static int e18 = 2131755016;
        public static int e19 = 2131755017;
        public static int e20 = 2131755019;
        public static int e21 = 2131755020;
        public static int e22 = 2131755021;
        public static int e23 = 2131755022;
        public static int e24 = 2131755023;
        public static int e25 = 2131755024;
        public static int e26 = 2131755025;

        private raw() {}
    }

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131035087;
        private color() {}
    }

    public static final class style {
        public static int Theme_LaguAnakOfflineV2 = 2131886767;

        public static int Base_Theme_LaguAnakOfllineV2 = 2131886168;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {}
    }
    public static final class menu {
        public static int menu_main = 2131558400;
        private menu() {}
    }
}
