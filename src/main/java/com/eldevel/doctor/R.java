package com.eldevel.doctor;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int brandPrimary = 0x7f060021;
        public static int primary_dark = 0x7f06024d;
        public static int protocolColor = 0x7f060256;
        public static int status_bar_color = 0x7f06025e;
        public static int textBase = 0x7f060268;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int pageTitle = 0x7f07023c;
        public static int protocolButtonText = 0x7f07023d;
        public static int protocolText = 0x7f07023e;
        public static int protocolTextLineHeight = 0x7f07023f;
        public static int protocolTitle = 0x7f070240;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int btn = 0x7f080058;
        public static int certif_03 = 0x7f080061;
        public static int certif_04 = 0x7f080062;
        public static int certif_05 = 0x7f080063;
        public static int certif_06 = 0x7f080064;
        public static int certif_07 = 0x7f080065;
        public static int certif_08 = 0x7f080066;
        public static int header_left = 0x7f080081;
        public static int launch_screen = 0x7f08009f;
        public static int node_modules_bang88_reactnativeultimatelistview_src_downarrow = 0x7f0800bd;
        public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backicon = 0x7f0800be;
        public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backiconmask = 0x7f0800bf;
        public static int node_modules_reactnavigation_elements_lib_commonjs_assets_clearicon = 0x7f0800c0;
        public static int node_modules_reactnavigation_elements_lib_commonjs_assets_closeicon = 0x7f0800c1;
        public static int node_modules_reactnavigation_elements_lib_commonjs_assets_searchicon = 0x7f0800c2;
        public static int node_modules_yz1311_reactnativewheelpicker_src_resource_trash = 0x7f0800c3;
        public static int src_static_ca_add = 0x7f0800d7;
        public static int src_static_ca_album = 0x7f0800d8;
        public static int src_static_ca_arrow = 0x7f0800d9;
        public static int src_static_ca_attention = 0x7f0800da;
        public static int src_static_ca_camera = 0x7f0800db;
        public static int src_static_ca_camera2 = 0x7f0800dc;
        public static int src_static_ca_certificationbg1 = 0x7f0800dd;
        public static int src_static_ca_certificationbg2 = 0x7f0800de;
        public static int src_static_ca_certified = 0x7f0800df;
        public static int src_static_ca_correct = 0x7f0800e0;
        public static int src_static_ca_edit = 0x7f0800e1;
        public static int src_static_ca_example_auth1 = 0x7f0800e2;
        public static int src_static_ca_example_auth2 = 0x7f0800e3;
        public static int src_static_ca_example_auth3 = 0x7f0800e4;
        public static int src_static_ca_example_auth4 = 0x7f0800e5;
        public static int src_static_ca_example_auth5 = 0x7f0800e6;
        public static int src_static_ca_example_auth6 = 0x7f0800e7;
        public static int src_static_ca_example_auth7 = 0x7f0800e8;
        public static int src_static_ca_example_auth8 = 0x7f0800e9;
        public static int src_static_ca_example_auth9 = 0x7f0800ea;
        public static int src_static_ca_example_bad5 = 0x7f0800eb;
        public static int src_static_ca_example_bad6 = 0x7f0800ec;
        public static int src_static_ca_example_bad7 = 0x7f0800ed;
        public static int src_static_ca_example_dauth1 = 0x7f0800ee;
        public static int src_static_ca_example_dauth2 = 0x7f0800ef;
        public static int src_static_ca_example_dauth3 = 0x7f0800f0;
        public static int src_static_ca_example_dauth4 = 0x7f0800f1;
        public static int src_static_ca_example_dauth5 = 0x7f0800f2;
        public static int src_static_ca_example_dauth6 = 0x7f0800f3;
        public static int src_static_ca_example_good = 0x7f0800f4;
        public static int src_static_ca_example_good2 = 0x7f0800f5;
        public static int src_static_ca_failed = 0x7f0800f6;
        public static int src_static_ca_isrequire = 0x7f0800f7;
        public static int src_static_ca_noticearc = 0x7f0800f8;
        public static int src_static_ca_noticebg = 0x7f0800f9;
        public static int src_static_ca_radiusbg = 0x7f0800fa;
        public static int src_static_ca_scanavatar = 0x7f0800fb;
        public static int src_static_ca_statusfailed = 0x7f0800fc;
        public static int src_static_ca_success = 0x7f0800fd;
        public static int src_static_ca_wrong = 0x7f0800fe;
        public static int src_static_certification_cer_fail = 0x7f0800ff;
        public static int src_static_certification_cer_progress = 0x7f080100;
        public static int src_static_common_arrow_back = 0x7f080101;
        public static int src_static_common_arrow_down = 0x7f080102;
        public static int src_static_common_arrow_down_white = 0x7f080103;
        public static int src_static_common_arrow_right = 0x7f080104;
        public static int src_static_common_bg = 0x7f080105;
        public static int src_static_common_check = 0x7f080106;
        public static int src_static_common_checked = 0x7f080107;
        public static int src_static_common_close = 0x7f080108;
        public static int src_static_common_correct = 0x7f080109;
        public static int src_static_common_delete = 0x7f08010a;
        public static int src_static_common_error_img = 0x7f08010b;
        public static int src_static_common_gongzuotai = 0x7f08010c;
        public static int src_static_common_gongzuotaif = 0x7f08010d;
        public static int src_static_common_huanzhe3 = 0x7f08010e;
        public static int src_static_common_huanzhe3f = 0x7f08010f;
        public static int src_static_common_launch_screen = 0x7f080110;
        public static int src_static_common_networkerror = 0x7f080111;
        public static int src_static_common_nonedata = 0x7f080112;
        public static int src_static_common_radio = 0x7f080113;
        public static int src_static_common_radio_checked = 0x7f080114;
        public static int src_static_common_radio_disabled = 0x7f080115;
        public static int src_static_common_wode3 = 0x7f080116;
        public static int src_static_common_wode3f = 0x7f080117;
        public static int src_static_home_huanzhe5 = 0x7f080118;
        public static int src_static_home_menzhen2 = 0x7f080119;
        public static int src_static_home_tc_head = 0x7f08011a;
        public static int src_static_home_xzhz = 0x7f08011b;
        public static int src_static_homehp_bg = 0x7f08011c;
        public static int src_static_homehp_group = 0x7f08011d;
        public static int src_static_homehp_icon = 0x7f08011e;
        public static int src_static_homehp_list = 0x7f08011f;
        public static int src_static_login_logo = 0x7f080120;
        public static int src_static_mine_adduser = 0x7f080121;
        public static int src_static_mine_bankcardbg = 0x7f080122;
        public static int src_static_mine_caauth = 0x7f080123;
        public static int src_static_mine_code = 0x7f080124;
        public static int src_static_mine_dk = 0x7f080125;
        public static int src_static_mine_download = 0x7f080126;
        public static int src_static_mine_feedback = 0x7f080127;
        public static int src_static_mine_iconcard = 0x7f080128;
        public static int src_static_mine_icondown = 0x7f080129;
        public static int src_static_mine_iconshare = 0x7f08012a;
        public static int src_static_mine_invitationbg = 0x7f08012b;
        public static int src_static_mine_invitationcard = 0x7f08012c;
        public static int src_static_mine_jiaoyijilu = 0x7f08012d;
        public static int src_static_mine_kjzf = 0x7f08012e;
        public static int src_static_mine_link = 0x7f08012f;
        public static int src_static_mine_mima2 = 0x7f080130;
        public static int src_static_mine_protocol = 0x7f080131;
        public static int src_static_mine_qiandai = 0x7f080132;
        public static int src_static_mine_qrcode1 = 0x7f080133;
        public static int src_static_mine_tongzhi = 0x7f080134;
        public static int src_static_mine_tongzhi2 = 0x7f080135;
        public static int src_static_mine_touxiang = 0x7f080136;
        public static int src_static_mine_weixin = 0x7f080137;
        public static int src_static_mine_yinhangqia = 0x7f080138;
        public static int src_static_mine_yishengrenzheng = 0x7f080139;
        public static int src_static_patient_flashoff = 0x7f08013a;
        public static int src_static_patient_flashon = 0x7f08013b;
        public static int src_static_patient_icon_close = 0x7f08013c;
        public static int src_static_patient_screen = 0x7f08013d;
        public static int src_static_patient_share = 0x7f08013e;
        public static int src_static_patientdetail_close_case = 0x7f08013f;
        public static int src_static_patientdetail_icon_arrow = 0x7f080140;
        public static int src_static_patientdetail_moreinfo_icon_bfz = 0x7f080141;
        public static int src_static_patientdetail_moreinfo_icon_bmi = 0x7f080142;
        public static int src_static_patientdetail_moreinfo_icon_bs = 0x7f080143;
        public static int src_static_patientdetail_moreinfo_icon_cll = 0x7f080144;
        public static int src_static_patientdetail_moreinfo_icon_grs = 0x7f080145;
        public static int src_static_patientdetail_moreinfo_icon_icd = 0x7f080146;
        public static int src_static_patientdetail_moreinfo_icon_jc = 0x7f080147;
        public static int src_static_patientdetail_moreinfo_icon_jws = 0x7f080148;
        public static int src_static_patientdetail_moreinfo_icon_jy = 0x7f080149;
        public static int src_static_patientdetail_moreinfo_icon_jzbs = 0x7f08014a;
        public static int src_static_patientdetail_moreinfo_icon_mb = 0x7f08014b;
        public static int src_static_patientdetail_moreinfo_icon_mzwj = 0x7f08014c;
        public static int src_static_patientdetail_moreinfo_icon_pglb = 0x7f08014d;
        public static int src_static_patientdetail_moreinfo_icon_sy = 0x7f08014e;
        public static int src_static_patientdetail_moreinfo_icon_tw = 0x7f08014f;
        public static int src_static_patientdetail_moreinfo_icon_tz = 0x7f080150;
        public static int src_static_patientdetail_moreinfo_icon_xbs = 0x7f080151;
        public static int src_static_patientdetail_moreinfo_icon_xt = 0x7f080152;
        public static int src_static_patientdetail_moreinfo_icon_xy = 0x7f080153;
        public static int src_static_patientdetail_moreinfo_icon_yfb = 0x7f080154;
        public static int src_static_patientdetail_moreinfo_icon_ysl = 0x7f080155;
        public static int src_static_patientdetail_share = 0x7f080156;
    }

    public static final class id {
        private id() {
        }

        public static int accept = 0x7f09000f;
        public static int launch_screen = 0x7f090114;
        public static int no_accept = 0x7f090166;
        public static int protocol = 0x7f090183;
    }

    public static final class integer {
        private integer() {
        }

        public static int react_native_dev_server_port = 0x7f0a0034;
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_protocol = 0x7f0c002f;
        public static int launch_screen = 0x7f0c003a;
        public static int layout_main = 0x7f0c003b;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;
    }

    public static final class string {
        private string() {
        }

        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f10001e;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f10001f;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f100020;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f100021;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100022;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f100023;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100024;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f100025;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f100026;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f100027;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f100028;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f100029;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f10002a;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f10002b;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f10002c;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f10002d;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f10002e;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f10002f;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f100030;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f100031;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f100032;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f100033;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f100034;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f100035;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f100036;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f100037;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f100038;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f100039;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f10003a;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f10003b;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f10003c;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f10003d;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f10003e;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f10003f;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f100040;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f100041;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f100042;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f100043;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100044;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f100045;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100046;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f100047;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f100048;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f100049;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f10004a;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f10004b;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f10004c;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f10004d;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f10004e;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f10004f;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f100050;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f100051;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f100052;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f100053;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f100054;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f100055;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f100056;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f100057;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f100058;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f100059;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f10005a;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f10005b;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f10005c;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f10005d;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f10005e;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f10005f;
        public static int app_name = 0x7f100062;
        public static int asset_statements = 0x7f100064;
        public static int protocol = 0x7f100107;
        public static int protocol_title = 0x7f100108;
        public static int ucrop_crop = 0x7f10011c;
        public static int ucrop_rotate = 0x7f100122;
        public static int ucrop_scale = 0x7f100123;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f11000a;
    }

    public static final class xml {
        private xml() {
        }

        public static int filepaths = 0x7f130001;
    }
}
