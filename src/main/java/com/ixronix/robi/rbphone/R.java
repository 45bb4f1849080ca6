package com.ixronix.robi.rbphone;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int back_ground=0x7f040000;
        public static final int list_default=0x7f040001;
        public static final int list_select=0x7f040002;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int progress_vertical=0x7f020001;
        public static final int seek_thumb=0x7f020002;
        public static final int seek_thumb_normal=0x7f020003;
        public static final int seek_thumb_normal_wide=0x7f020004;
        public static final int seek_thumb_pressed=0x7f020005;
        public static final int seek_thumb_pressed_wide=0x7f020006;
        public static final int seek_thumb_selected=0x7f020007;
        public static final int seek_thumb_selected_wide=0x7f020008;
        public static final int seek_thumb_wide=0x7f020009;
    }
    public static final class id {
        public static final int RelativeLayout01=0x7f08001f;
        public static final int buttonCancel=0x7f080022;
        public static final int buttonOK=0x7f080021;
        public static final int buttonPlay=0x7f080003;
        public static final int buttonStop=0x7f080002;
        public static final int buttonStorage=0x7f080015;
        public static final int definition=0x7f08002a;
        public static final int editFolder=0x7f080014;
        public static final int editPhoneNo=0x7f080024;
        public static final int editRetryCount=0x7f080028;
        public static final int editSoundNo=0x7f080026;
        public static final int listView=0x7f080001;
        public static final int main_center=0x7f080000;
        public static final int param_center=0x7f080012;
        public static final int phone=0x7f08002b;
        public static final int radio1=0x7f080006;
        public static final int radio10=0x7f08000f;
        public static final int radio11=0x7f080010;
        public static final int radio12=0x7f080011;
        public static final int radio2=0x7f080007;
        public static final int radio3=0x7f080008;
        public static final int radio4=0x7f080009;
        public static final int radio5=0x7f08000a;
        public static final int radio6=0x7f08000b;
        public static final int radio7=0x7f08000c;
        public static final int radio8=0x7f08000d;
        public static final int radio9=0x7f08000e;
        public static final int radioGroup=0x7f080005;
        public static final int symbol_text=0x7f080029;
        public static final int textFolder=0x7f080013;
        public static final int textName=0x7f080004;
        public static final int textPhoneNo=0x7f080023;
        public static final int textRetryCount=0x7f080027;
        public static final int textSoundNo=0x7f080025;
        public static final int textTime=0x7f080016;
        public static final int textVolume=0x7f08001e;
        public static final int time1=0x7f080018;
        public static final int time2=0x7f080019;
        public static final int time3=0x7f08001a;
        public static final int time4=0x7f08001b;
        public static final int time5=0x7f08001c;
        public static final int time6=0x7f08001d;
        public static final int timeGroup=0x7f080017;
        public static final int volumeBar=0x7f080020;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_param=0x7f030001;
        public static final int activity_phone=0x7f030002;
        public static final int list_item=0x7f030003;
        public static final int list_row=0x7f030004;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int cancel=0x7f050012;
        public static final int definition=0x7f050013;
        public static final int hello_world=0x7f050001;
        public static final int menu_settings=0x7f050002;
        public static final int ok=0x7f050011;
        public static final int phone=0x7f05000d;
        public static final int text_change=0x7f050008;
        public static final int text_folder=0x7f050009;
        public static final int text_phone_no=0x7f05000e;
        public static final int text_play=0x7f050004;
        public static final int text_random=0x7f050006;
        public static final int text_retry_count=0x7f050010;
        public static final int text_sequential=0x7f050005;
        public static final int text_sound_no=0x7f05000f;
        public static final int text_stop=0x7f050007;
        public static final int text_storage=0x7f05000c;
        public static final int text_time=0x7f05000a;
        public static final int text_volume=0x7f05000b;
        public static final int title_activity_main=0x7f050003;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
    public static final class styleable {
        /** Attributes that can be used with a Theme.
           @see #Theme_android_disabledAlpha
         */
        public static final int[] Theme = {
            0x01010033
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#disabledAlpha}
          attribute's value can be found in the {@link #Theme} array.

          @attr name android:disabledAlpha
        */
        public static final int Theme_android_disabledAlpha = 0;

        /** Attributes that can be used with a ProgressBar.
           @see #ProgressBar_android_max
           @see #ProgressBar_android_maxHeight
           @see #ProgressBar_android_maxWidth
           @see #ProgressBar_android_minHeight
           @see #ProgressBar_android_minWidth
           @see #ProgressBar_android_progress
           @see #ProgressBar_android_progressDrawable
           @see #ProgressBar_android_secondaryProgress
         */
        public static final int[] ProgressBar = {
            0x0101011f, 0x01010120, 0x01010136, 0x01010137,
            0x01010138, 0x0101013c, 0x0101013f, 0x01010140
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#max}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:max
        */
        public static final int ProgressBar_android_max = 2;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#maxHeight}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:maxHeight
        */
        public static final int ProgressBar_android_maxHeight = 1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#maxWidth}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:maxWidth
        */
        public static final int ProgressBar_android_maxWidth = 0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#minHeight}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:minHeight
        */
        public static final int ProgressBar_android_minHeight = 7;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#minWidth}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:minWidth
        */
        public static final int ProgressBar_android_minWidth = 6;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#progress}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:progress
        */
        public static final int ProgressBar_android_progress = 3;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#progressDrawable}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:progressDrawable
        */
        public static final int ProgressBar_android_progressDrawable = 5;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#secondaryProgress}
          attribute's value can be found in the {@link #ProgressBar} array.

          @attr name android:secondaryProgress
        */
        public static final int ProgressBar_android_secondaryProgress = 4;
        /** Attributes that can be used with a SeekBar.
           @see #SeekBar_android_thumb
           @see #SeekBar_android_thumbOffset
         */
        public static final int[] SeekBar = {
            0x01010142, 0x01010143
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#thumb}
          attribute's value can be found in the {@link #SeekBar} array.

          @attr name android:thumb
        */
        public static final int SeekBar_android_thumb = 0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#thumbOffset}
          attribute's value can be found in the {@link #SeekBar} array.

          @attr name android:thumbOffset
        */
        public static final int SeekBar_android_thumbOffset = 1;
    }
}
