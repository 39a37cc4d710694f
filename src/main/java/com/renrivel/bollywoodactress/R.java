package com.renrivel.bollywoodactress;

public final class R {
    public static final class anim {
        public static final int left_in=0x7f040000;
        public static final int left_out=0x7f040001;
        public static final int right_in=0x7f040002;
        public static final int right_out=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int bgcolor=0x7f050003;
        public static final int darkblue=0x7f050001;
        public static final int foreground1=0x7f050005;
        public static final int red=0x7f050000;
        public static final int title_background=0x7f050004;
        public static final int white=0x7f050002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int text_size_large=0x7f060005;
        public static final int text_size_medium=0x7f060004;
        public static final int text_size_small=0x7f060003;
        public static final int title_height=0x7f060002;
    }
    public static final class drawable {
        public static final int aishwaryarai_icon=0x7f020000;
        public static final int amishapatel_icon=0x7f020001;
        public static final int amritaarora_icon=0x7f020002;
        public static final int amritarao_icon=0x7f020003;
        public static final int anushkasharma_icon=0x7f020004;
        public static final int ayeshatakia_icon=0x7f020005;
        public static final int bg_img=0x7f020006;
        public static final int bipashabasu_icon=0x7f020007;
        public static final int celinajaitley_icon=0x7f020008;
        public static final int close=0x7f020009;
        public static final int deepikapadukone_icon=0x7f02000a;
        public static final int diyamirza_icon=0x7f02000b;
        public static final int eshadeol_icon=0x7f02000c;
        public static final int gallery_icon=0x7f02000d;
        public static final int gulpanag_icon=0x7f02000e;
        public static final int home_icon=0x7f02000f;
        public static final int ic_launcher=0x7f020010;
        public static final int jacqueline_icon=0x7f020011;
        public static final int kareenakapoor_icon=0x7f020012;
        public static final int katrinakaif_icon=0x7f020013;
        public static final int kimsharma_icon=0x7f020014;
        public static final int laradutta_icon=0x7f020015;
        public static final int lisaray_icon=0x7f020016;
        public static final int malaikaarora_icon=0x7f020017;
        public static final int mallikasherawat_icon=0x7f020018;
        public static final int menu_back=0x7f020019;
        public static final int nehadhupia_icon=0x7f02001a;
        public static final int offline=0x7f02001b;
        public static final int offline_active=0x7f02001c;
        public static final int online=0x7f02001d;
        public static final int online_active=0x7f02001e;
        public static final int priyankachopra_icon=0x7f02001f;
        public static final int save_icon=0x7f020020;
        public static final int setaswallpaper_icon=0x7f020021;
        public static final int share_icon=0x7f020022;
        public static final int sonakshisinha_icon=0x7f020023;
        public static final int sonamkapoor_icon=0x7f020024;
        public static final int splash_screen=0x7f020025;
        public static final int star_icon=0x7f020026;
        public static final int top_tab=0x7f020027;
        public static final int ve3=0x7f020028;
        public static final int vega_icon=0x7f020029;
        public static final int vidhyabalan_icon=0x7f02002a;
        public static final int wait=0x7f02002b;
        public static final int wait_big=0x7f02002c;
    }
    public static final class id {
        public static final int ScrollView01=0x7f090008;
        public static final int adView=0x7f090017;
        public static final int adView1=0x7f090013;
        public static final int adView2=0x7f090012;
        public static final int btnHome=0x7f090001;
        public static final int btnsave=0x7f090004;
        public static final int btnsetaswall=0x7f090006;
        public static final int btnshare=0x7f090005;
        public static final int cls=0x7f09000a;
        public static final int exp_image=0x7f090011;
        public static final int exp_txtHeading=0x7f09000f;
        public static final int frameLayout1=0x7f090021;
        public static final int header=0x7f090022;
        public static final int icon=0x7f090026;
        public static final int icon2=0x7f090025;
        public static final int image=0x7f090014;
        public static final int imageView1=0x7f090009;
        public static final int img=0x7f090018;
        public static final int list=0x7f090016;
        public static final int off_btnHome=0x7f09001b;
        public static final int off_btnsave=0x7f09001e;
        public static final int off_btnsetaswall=0x7f09001f;
        public static final int off_exp_image=0x7f090020;
        public static final int off_line_list=0x7f090007;
        public static final int off_panelIconLeft=0x7f09001a;
        public static final int off_panelIconRight=0x7f09001d;
        public static final int off_txtHeading=0x7f09001c;
        public static final int panelIconLeft=0x7f090000;
        public static final int panelIconRight=0x7f090003;
        public static final int service_room_phone3_txt_view=0x7f09000e;
        public static final int text1=0x7f090019;
        public static final int textView1=0x7f09000b;
        public static final int textView3=0x7f09000c;
        public static final int textView4=0x7f09000d;
        public static final int thumb_list=0x7f090015;
        public static final int title=0x7f090023;
        public static final int title1=0x7f090024;
        public static final int txtHeading=0x7f090002;
        public static final int view1=0x7f090010;
    }
    public static final class layout {
        public static final int activity_offline_images=0x7f030000;
        public static final int close=0x7f030001;
        public static final int expaand_view=0x7f030002;
        public static final int gallary_tabs=0x7f030003;
        public static final int header=0x7f030004;
        public static final int item=0x7f030005;
        public static final int main=0x7f030006;
        public static final int main_activity=0x7f030007;
        public static final int movie_details_row_view=0x7f030008;
        public static final int off_line_imgs_expand_view=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int window_title=0x7f03000b;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int email_details=0x7f070008;
        public static final int email_regards=0x7f07000a;
        public static final int email_wishes=0x7f070009;
        public static final int hello_world=0x7f070002;
        public static final int title_activity_expaand_view=0x7f070004;
        public static final int title_activity_gallary_tabs=0x7f070005;
        public static final int title_activity_load_images=0x7f070003;
        public static final int title_activity_off_line_imgs_expand_view=0x7f070007;
        public static final int title_activity_offline_images=0x7f070006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080002;
        public static final int AppTheme=0x7f080003;
        public static final int HomeButton=0x7f080001;
        public static final int heading_text=0x7f080000;
    }
}
