package com.GalneTo.Soccer;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int icon_2_1=0x7f020001;
        public static final int icon_2_2=0x7f020002;
        public static final int icon_2_3=0x7f020003;
        public static final int icon_2_4=0x7f020004;
        public static final int icon_2_5=0x7f020005;
        public static final int jpush_ic_richpush_actionbar_back=0x7f020006;
        public static final int jpush_ic_richpush_actionbar_divider=0x7f020007;
        public static final int jpush_richpush_btn_selector=0x7f020008;
        public static final int jpush_richpush_progressbar=0x7f020009;
        public static final int qk_game_load01=0x7f02000a;
        public static final int qk_game_load02=0x7f02000b;
        public static final int qk_game_load03=0x7f02000c;
        public static final int qk_game_load04=0x7f02000d;
        public static final int qk_game_load05=0x7f02000e;
        public static final int qk_game_load06=0x7f02000f;
        public static final int qk_game_load07=0x7f020010;
        public static final int qk_game_load08=0x7f020011;
        public static final int qk_game_loadbg=0x7f020012;
        public static final int qk_game_loading=0x7f020013;
    }
    public static final class id {
        public static final int unitySurfaceView=0x7f090000;
        public static final int popLayoutId=0x7f090001;
        public static final int wvPopwin=0x7f090002;
        public static final int actionbarLayoutId=0x7f090003;
        public static final int rlRichpushTitleBar=0x7f090004;
        public static final int imgRichpushBtnBack=0x7f090005;
        public static final int imgView=0x7f090006;
        public static final int tvRichpushTitle=0x7f090007;
        public static final int pushPrograssBar=0x7f090008;
        public static final int fullWebView=0x7f090009;
        public static final int push_root_view=0x7f09000a;
        public static final int push_notification_bg=0x7f09000b;
        public static final int push_notification_style_default=0x7f09000c;
        public static final int push_notification_layout_lefttop=0x7f09000d;
        public static final int push_notification_big_icon=0x7f09000e;
        public static final int push_notification_small_icon=0x7f09000f;
        public static final int push_notification_dot=0x7f090011;
        public static final int push_notification_title=0x7f090010;
        public static final int push_notification_date=0x7f090012;
        public static final int push_notification_sub_title=0x7f090013;
        public static final int push_notification_content=0x7f090014;
        public static final int push_notification_content_one_line=0x7f090015;
        public static final int push_notification_style_1=0x7f090016;
        public static final int push_notification_style_1_big_icon=0x7f090017;
        public static final int push_notification_style_1_title=0x7f090019;
        public static final int push_notification_style_1_content=0x7f09001a;
        public static final int push_notification_style_1_date=0x7f090018;
        public static final int qk_img_loading=0x7f09001b;
    }
    public static final class layout {
        public static final int jpush_popwin_layout=0x7f040000;
        public static final int jpush_webview_layout=0x7f040001;
        public static final int push_notification=0x7f040002;
        public static final int qk_game_view_loading=0x7f040003;
    }
    public static final class mipmap {
        public static final int app_icon=0x7f030000;
        public static final int app_icon_round=0x7f030001;
        public static final int bg=0x7f030002;
        public static final int ic_launcher_background=0x7f030003;
    }
    public static final class raw {
        public static final int zx_beep=0x7f060000;
    }
    public static final class string {
        public static final int jg_channel_name_p_min=0x7f070000;
        public static final int jg_channel_name_p_low=0x7f070001;
        public static final int jg_channel_name_p_default=0x7f070002;
        public static final int jg_channel_name_p_high=0x7f070003;
        public static final int app_name=0x7f070004;
        public static final int game_view_content_description=0x7f070005;
    }
    public static final class style {
        public static final int MyDialogStyle=0x7f080000;
        public static final int qk_game_style_loading=0x7f080001;
        public static final int AppBaseTheme=0x7f080002;
        public static final int UnityThemeSelector=0x7f080003;
        public static final int BaseUnityTheme=0x7f080004;
        public static final int UnityThemeSelector_Translucent=0x7f080005;
    }
    public static final class xml {
        public static final int filepaths=0x7f050000;
        public static final int provider_paths=0x7f050001;
    }
}
