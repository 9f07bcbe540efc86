package com.weltarex.android.appdeejay.eloyac;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int beatport_ico=0x7f020001;
        public static final int facebook_ico=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int img_back=0x7f020004;
        public static final int img_splash=0x7f020005;
        public static final int logo_background_white=0x7f020006;
        public static final int podcast_ico=0x7f020007;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f080000;
        public static final int imageSplash=0x7f080008;
        public static final int imageViewBack=0x7f080001;
        public static final int imageViewLogo=0x7f080002;
        public static final int item1=0x7f080009;
        public static final int item2=0x7f08000a;
        public static final int item3=0x7f08000b;
        public static final int item3_1=0x7f08000c;
        public static final int item3_2=0x7f08000d;
        public static final int item4=0x7f08000e;
        public static final int layout_dialog_planet_devices=0x7f080004;
        public static final int scrollView1=0x7f080005;
        public static final int tVPlanetDevices=0x7f080006;
        public static final int webViewBeatport=0x7f080003;
        public static final int listViewRSS=0x7f080007;		
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int beatport=0x7f030001;
        public static final int dialog_planet_devices=0x7f030002;
        public static final int splash=0x7f030004;
        public static final int rss=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class style {
        /** 
        Base application theme, dependent on API level. This theme is replaced
        by AppBaseTheme from res/values-vXX/styles.xml on newer devices.
    
        Theme customizations available in newer API levels can go in
        res/values-vXX/styles.xml, while customizations related to
        backward-compatibility can go here.
    	 */
        public static final int AppBaseTheme=0x7f050000;
        /** Application theme.
        All customizations that are NOT specific to a particular API-level can go here.
    	 */
        public static final int AppTheme=0x7f050001;
        public static final int DialogWindowTitle=0x7f050004;
        public static final int PauseDialog=0x7f050002;
        public static final int PauseDialogTitle=0x7f050003;
    }
}
