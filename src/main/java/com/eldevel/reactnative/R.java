package com.eldevel.reactnative;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int jpush_ic_action_cancle = 2131230871;
        public static int jpush_ic_action_close = 2131230872;
        public static int jpush_ic_action_close2 = 2131230873;
        public static int jpush_ic_richpush_actionbar_back = 2131230874;
        public static int jpush_ic_richpush_actionbar_divider = 2131230875;
        public static int jpush_richpush_btn_selector = 2131230877;
        public static int jpush_richpush_progressbar = 2131230878;
        public static int push_pure_close = 2131230930;
        public static int stat_sys_third_app_notify = 2131231063;

        private drawable() {
        }
    }

    public static final class id {
        public static int actionbarLayoutId = 2131296333;
        public static int banner_body = 2131296358;
        public static int banner_content_root = 2131296360;
        public static int banner_image = 2131296361;
        public static int banner_image_only = 2131296362;
        public static int banner_root = 2131296363;
        public static int banner_text_container = 2131296364;
        public static int banner_title = 2131296365;
        public static int fullWebView = 2131296487;
        public static int imgRichpushBtnBack = 2131296518;
        public static int imgView = 2131296519;
        public static int layout_version_2 = 2131296537;
        public static int popLayoutId = 2131296638;
        public static int pushPrograssBar = 2131296644;
        public static int push_big_bigtext_defaultView = 2131296645;
        public static int push_big_bigview_defaultView = 2131296646;
        public static int push_big_defaultView = 2131296647;
        public static int push_big_notification = 2131296648;
        public static int push_big_notification_content = 2131296649;
        public static int push_big_notification_date = 2131296650;
        public static int push_big_notification_icon = 2131296651;
        public static int push_big_notification_icon2 = 2131296652;
        public static int push_big_notification_title = 2131296653;
        public static int push_big_pic_default_Content = 2131296654;
        public static int push_big_text_notification_area = 2131296655;
        public static int push_notification_banner_icon = 2131296656;
        public static int push_notification_banner_img = 2131296657;
        public static int push_notification_banner_layout = 2131296658;
        public static int push_notification_big_icon = 2131296659;
        public static int push_notification_content = 2131296660;
        public static int push_notification_content_one_line = 2131296661;
        public static int push_notification_date = 2131296662;
        public static int push_notification_dot = 2131296663;
        public static int push_notification_fb_content = 2131296664;
        public static int push_notification_fb_content_no_like1 = 2131296665;
        public static int push_notification_fb_content_no_like2 = 2131296666;
        public static int push_notification_fb_content_no_like3 = 2131296667;
        public static int push_notification_fb_content_no_like4 = 2131296668;
        public static int push_notification_for_bottom_margin = 2131296669;
        public static int push_notification_header_expand = 2131296670;
        public static int push_notification_header_neg_fb = 2131296671;
        public static int push_notification_layout_lefttop = 2131296672;
        public static int push_notification_layout_time = 2131296673;
        public static int push_notification_main_layout = 2131296674;
        public static int push_notification_null = 2131296675;
        public static int push_notification_small_icon = 2131296676;
        public static int push_notification_style_1 = 2131296677;
        public static int push_notification_style_1_banner_icon = 2131296678;
        public static int push_notification_style_1_big_icon = 2131296679;
        public static int push_notification_style_1_content = 2131296680;
        public static int push_notification_style_1_date = 2131296681;
        public static int push_notification_style_1_main_layout = 2131296682;
        public static int push_notification_style_1_title = 2131296683;
        public static int push_notification_style_default = 2131296684;
        public static int push_notification_sub_title = 2131296685;
        public static int push_notification_title = 2131296686;
        public static int push_pure_bigview_banner = 2131296687;
        public static int push_pure_bigview_expanded = 2131296688;
        public static int push_pure_close = 2131296689;
        public static int push_root_view = 2131296690;
        public static int rlRichpushTitleBar = 2131296703;
        public static int tvRichpushTitle = 2131296839;
        public static int v21 = 2131296849;
        public static int wvPopwin = 2131296875;

        private id() {
        }
    }

    public static final class layout {
        public static int jpush_inapp_banner = 2131492918;
        public static int jpush_popwin_layout = 2131492920;
        public static int jpush_webview_layout = 2131492921;
        public static int push_expandable_big_image_notification = 2131492988;
        public static int push_expandable_big_text_notification = 2131492989;
        public static int push_notification = 2131492990;
        public static int push_notification_large = 2131492991;
        public static int push_notification_middle = 2131492992;
        public static int push_pure_pic_notification_f6 = 2131492993;
        public static int push_pure_pic_notification_f7 = 2131492994;
        public static int push_pure_pic_notification_f8 = 2131492995;
        public static int push_pure_pic_notification_f9 = 2131492996;
        public static int push_pure_pic_notification_f9_275 = 2131492997;

        private layout() {
        }
    }

    public static final class string {
        public static int jg_channel_name_p_default = 2131755185;
        public static int jg_channel_name_p_high = 2131755186;
        public static int jg_channel_name_p_low = 2131755187;
        public static int jg_channel_name_p_min = 2131755188;

        private string() {
        }
    }

    public static final class style {
        public static int MyDialogStyle = 2131820846;

        private style() {
        }
    }

    public static final class xml {
        public static int filepaths = 2131951617;

        private xml() {
        }
    }
}
