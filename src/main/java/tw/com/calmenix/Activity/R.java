package tw.com.calmenix.Activity;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int Lavender = 2131034112;
        public static int LightGray = 2131034113;
        public static int black = 2131034147;
        public static int bsl_ad_1 = 2131034154;
        public static int bsl_ad_2 = 2131034155;
        public static int colorAccent = 2131034160;
        public static int colorPrimary = 2131034161;
        public static int colorPrimaryDark = 2131034162;
        public static int red = 2131034195;
        public static int white = 2131034210;
    }

    public static final class drawable {
        private drawable() {}

        public static int ad = 2131165264;
        public static int ad_bg = 2131165265;
        public static int ad_main = 2131165266;
        public static int btn_forward = 2131165271;
        public static int default600_1024 = 2131165276;
        public static int ic_ab_forward_holo_dark = 2131165277;
        public static int ic_ab_forward_holo_light = 2131165278;
        public static int ic_ab_forward_holo_light2 = 2131165279;
        public static int ic_action_search = 2131165280;
        public static int ic_launcher = 2131165287;
        public static int ic_launcher_background = 2131165288;
        public static int ic_launcher_foreground = 2131165289;
        public static int ic_launcher_calmenix = 2131165290;
        public static int ic_launcher_round = 2131165291;
        public static int ic_menu_class = 2131165292;
        public static int ic_menu_law = 2131165293;
        public static int ic_menu_calmenix = 2131165294;
        public static int ic_menu_note = 2131165295;
        public static int ic_menu_search = 2131165296;
        public static int icon = 2131165297;
        public static int icon_about = 2131165298;
        public static int icon_fei = 2131165299;
        public static int icon_sort32 = 2131165300;
        public static int launcher = 2131165301;
        public static int menu_fcourt = 2131165302;
        public static int menu_ftype = 2131165303;
        public static int menu_calmenix = 2131165304;
        public static int menu_note = 2131165305;
        public static int menu_search = 2131165306;
        public static int second_menu_fcourt = 2131165320;
        public static int second_menu_flname = 2131165321;
        public static int second_menu_calmenix = 2131165322;
        public static int second_menu_note = 2131165323;
        public static int second_menu_search = 2131165324;
    }

    public static final class id {
        private id() {}

        public static int About_DBVersion_Des = 2131230721;
        public static int About_Version_Des = 2131230722;
        public static int Bookmarker_List_Id = 2131230723;
        public static int Bookmarker_List_Id2 = 2131230724;
        public static int Bookmarker_btnDelete_Id = 2131230725;
        public static int Bookmarker_tvCountDes_Id = 2131230726;
        public static int Bookmarker_tvDes_Id = 2131230727;
        public static int Common_Title_Id = 2131230729;
        public static int Common_btn_Bookmark_Id = 2131230730;
        public static int Fcourt_Symbol_Colon_Id = 2131230732;
        public static int Fcourt_Symbol_Colon_Id2 = 2131230733;
        public static int Fcourt_left_bracket = 2131230734;
        public static int Fcourt_list_Id = 2131230735;
        public static int Fcourt_right_bracket = 2131230736;
        public static int Fcourt_tvCCASE_Mix_Id = 2131230737;
        public static int Fcourt_tvCCONTENT_Content = 2131230738;
        public static int Fcourt_tvCCONTENT_Id = 2131230739;
        public static int Fcourt_tvCDATE_Id = 2131230740;
        public static int Fcourt_tvCISSUE_Id = 2131230741;
        public static int Fcourt_tvPOINT_Content = 2131230742;
        public static int Fcourt_tvPoint_Id = 2131230743;
        public static int Flca_List_Id = 2131230744;
        public static int Flname_Chapter_List_Id = 2131230745;
        public static int Flname_Content_tab_content = 2131230746;
        public static int Flname_Content_tab_fcourt = 2131230747;
        public static int Flname_Lnname_List_Id = 2131230748;
        public static int Flname_btn_Forward_Id = 2131230749;
        public static int Flname_btn_sort_Id = 2131230750;
        public static int Flname_content_tab_listall = 2131230751;
        public static int Flname_content_tab_search = 2131230752;
        public static int Flname_content_tab_source = 2131230753;
        public static int Flname_img_Forward_Id = 2131230754;
        public static int Flname_list_Id = 2131230755;
        public static int Flname_tab_Searcher_Des_Linearlayout = 2131230756;
        public static int Flname_tab_Searcher_Result_List_Id = 2131230757;
        public static int Flname_tab_Searcher_Result_List_Linearlayout = 2131230758;
        public static int Flname_tab_Source_tvLNSOURCE_Id = 2131230759;
        public static int Flname_tab_listall_list1 = 2131230760;
        public static int Flname_tab_listall_list2 = 2131230761;
        public static int Flname_tab_listall_list3 = 2131230762;
        public static int Flname_tab_listall_list4 = 2131230763;
        public static int Flname_tab_searcher_Des = 2131230764;
        public static int Flname_tab_searcher_input_Id = 2131230765;
        public static int Flname_tvFldata_Des = 2131230766;
        public static int Flname_tvFldata_Id = 2131230767;
        public static int Flname_tvFldesc_Id = 2131230768;
        public static int Flname_tvFlno_Id = 2131230769;
        public static int Flname_tvFno_Id = 2131230770;
        public static int Flname_tvForeword_Id = 2131230771;
        public static int Flname_tvLnname_Id = 2131230772;
        public static int Flname_tvLnndate_Id = 2131230773;
        public static int Ftyp_img_Forward_Id = 2131230774;
        public static int Ftype_tvFname_Id = 2131230775;
        public static int Menu_About_Id = 2131230777;
        public static int Menu_Exit_Id = 2131230778;
        public static int Menu_Fcourt_Id = 2131230779;
        public static int Menu_Flname_Id = 2131230780;
        public static int Menu_Searcher_Id = 2131230781;
        public static int Menu_bookmarker_Id = 2131230782;
        public static int Searcher_Des = 2131230785;
        public static int Searcher_Des_Linearlayout = 2131230786;
        public static int Searcher_input_Id = 2131230787;
        public static int Searcher_tab_Fcourt = 2131230788;
        public static int Searcher_tab_Flca = 2131230789;
        public static int Searcher_tab_Flca_Count_list_Id = 2131230790;
        public static int Searcher_tab_Flname = 2131230791;
        public static int Searcher_tvCount_Id = 2131230792;
        public static int Searcher_tvLnname_Id = 2131230793;
        public static int bottomBar = 2131230853;
        public static int btn1 = 2131230854;
        public static int btn2 = 2131230855;
        public static int btn3 = 2131230856;
        public static int btn4 = 2131230857;
        public static int btnInvisible = 2131230858;
        public static int button1 = 2131230859;
        public static int imageView1 = 2131230889;
        public static int imageView2 = 2131230890;
        public static int imgFei = 2131230891;
        public static int img_mainmenu_about = 2131230892;
        public static int img_mainmenu_fcourt = 2131230893;
        public static int img_mainmenu_law = 2131230894;
        public static int img_mainmenu_note = 2131230895;
        public static int img_mainmenu_search = 2131230896;
        public static int include_title = 2131230897;
        public static int linearLayout1 = 2131230904;
        public static int linearLayout2 = 2131230905;
        public static int linearLayout3 = 2131230906;
        public static int linearLayout5 = 2131230907;
        public static int listView1 = 2131230909;
        public static int relativeLayout1 = 2131230927;
        public static int root = 2131230930;
        public static int scrollView1 = 2131230935;
        public static int sortMessage = 2131230951;
        public static int tabText = 2131230961;
        public static int textView1 = 2131230979;
        public static int textView10 = 2131230980;
        public static int textView2 = 2131230981;
        public static int textView3 = 2131230982;
        public static int textView5 = 2131230983;
        public static int textView6 = 2131230984;
        public static int textView7 = 2131230985;
        public static int textView8 = 2131230986;
        public static int textView9 = 2131230987;
        public static int tvMainmenuAbout = 2131230994;
        public static int tvMainmenuFcourt = 2131230995;
        public static int tvMainmenuLaw = 2131230996;
        public static int tvMainmenuNote = 2131230997;
        public static int tvMainmenuSearch = 2131230998;
    }

    public static final class layout {
        private layout() {}

        public static int about = 2131427356;
        public static int bookmarker = 2131427357;
        public static int bookmarker_flname_list = 2131427358;
        public static int bookmarker_list = 2131427359;
        public static int bsl = 2131427360;
        public static int bsl2 = 2131427361;
        public static int copy_of_flname_content = 2131427362;
        public static int copy_of_flname_tab_chapter_list_selected_layout = 2131427363;
        public static int copy_of_flname_tab_listall_list = 2131427364;
        public static int copy_of_flname_tab_searcher_result_list = 2131427365;
        public static int custom_tab = 2131427367;
        public static int fcourt = 2131427368;
        public static int fcourt_content = 2131427369;
        public static int fcourt_list_content = 2131427370;
        public static int flname = 2131427371;
        public static int flname_content = 2131427372;
        public static int flname_content_copy = 2131427373;
        public static int flname_content_tabs = 2131427374;
        public static int flname_list_lnname = 2131427375;
        public static int flname_list_lnname2 = 2131427376;
        public static int flname_list_lnname3 = 2131427377;
        public static int flname_tab_chapter = 2131427378;
        public static int flname_tab_chapter_list = 2131427379;
        public static int flname_tab_chapter_list_selected = 2131427380;
        public static int flname_tab_chapter_list_selected_layout = 2131427381;
        public static int flname_tab_listall = 2131427382;
        public static int flname_tab_listall_list = 2131427383;
        public static int flname_tab_searcher = 2131427384;
        public static int flname_tab_searcher_result_list = 2131427385;
        public static int flname_tab_source = 2131427386;
        public static int flname_tabs = 2131427387;
        public static int ftype_list = 2131427388;
        public static int ftype_list2 = 2131427389;
        public static int main = 2131427392;
        public static int searcher = 2131427399;
        public static int searcher_tab_flca_count_list = 2131427400;
        public static int searcher_tab_flca_count_list_layout = 2131427401;
        public static int searcher_tabs = 2131427402;
        public static int second_about = 2131427403;
        public static int second_bookmarker = 2131427404;
        public static int second_custom_tab = 2131427405;
        public static int second_fcourt = 2131427406;
        public static int second_fcourt_content = 2131427407;
        public static int second_fcourt_inner = 2131427408;
        public static int second_flname = 2131427409;
        public static int second_flname_content = 2131427410;
        public static int second_flname_content_tabs = 2131427411;
        public static int second_flname_tab_chapter = 2131427412;
        public static int second_flname_tab_chapter_list_selected = 2131427413;
        public static int second_flname_tab_listall = 2131427414;
        public static int second_flname_tab_searcher = 2131427415;
        public static int second_flname_tab_source = 2131427416;
        public static int second_flname_tabs = 2131427417;
        public static int second_searcher = 2131427418;
        public static int second_searcher_flname = 2131427419;
        public static int second_searcher_tab_flca_count_list = 2131427420;
        public static int second_searcher_tab_flca_count_list_layout = 2131427421;
        public static int second_searcher_tabs = 2131427422;
        public static int start = 2131427426;
        public static int test = 2131427428;
        public static int test2 = 2131427429;
        public static int title = 2131427430;
    }

    public static final class menu {
        private menu() {}

        public static int mainmenu = 2131492864;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_calmenix = 2131558401;
        public static int ic_launcher_round = 2131558402;
        public static int ic_menu_class = 2131558403;
        public static int ic_menu_law = 2131558404;
        public static int ic_menu_calmenix = 2131558405;
        public static int ic_menu_note = 2131558406;
        public static int ic_menu_search = 2131558407;
        public static int icon = 2131558408;
    }

    public static final class string {
        private string() {}

        public static int About_AppName = 2131689472;
        public static int About_Content_Des = 2131689473;
        public static int About_Content_Url = 2131689474;
        public static int About_Database = 2131689475;
        public static int About_Dbver = 2131689476;
        public static int About_Email = 2131689477;
        public static int About_Email_Des = 2131689478;
        public static int About_Service_Des = 2131689479;
        public static int About_Service_Phone = 2131689480;
        public static int About_Version = 2131689481;
        public static int Common_Symbol_Colon = 2131689482;
        public static int FLNAME_LNNDATE_Des1 = 2131689483;
        public static int FLNAME_LNNDATE_Des2 = 2131689484;
        public static int FLNAME_LNNDATE_Des3 = 2131689485;
        public static int Fcourt_tvCCONTENT_Des = 2131689486;
        public static int Fcourt_tvPoint_Des = 2131689487;
        public static int Fcourt_tvPoint_Des2 = 2131689488;
        public static int Menu_About_Des = 2131689489;
        public static int Menu_Exit_Des = 2131689490;
        public static int Menu_Fcourt_Des = 2131689491;
        public static int Menu_Flname_Des = 2131689492;
        public static int Menu_Searcher_Des = 2131689493;
        public static int Menu_bookmarker_Des = 2131689494;
        public static int app_name = 2131689523;
        public static int cancelkeyboard = 2131689531;
        public static int gcm_defaultSenderId = 2131689533;
        public static int google_api_key = 2131689534;
        public static int google_app_id = 2131689535;
        public static int google_crash_reporting_api_key = 2131689536;
        public static int google_storage_bucket = 2131689537;
        public static int hello = 2131689538;
        public static int project_id = 2131689539;
    }

    public static final class style {
        private style() {}

        public static int About_lineSpacingExtra = 2131755008;
        public static int AppTheme = 2131755014;
        public static int CustomWindowTitleBackground = 2131755171;
        public static int Calmenix_TextSizeStyle_ExtraLarge = 2131755172;
        public static int Calmenix_TextSizeStyle_Large = 2131755173;
        public static int Calmenix_TextSizeStyle_Medium = 2131755174;
        public static int Calmenix_TextSizeStyle_Small = 2131755175;
        public static int customCalmenixTheme = 2131755365;
    }
}
