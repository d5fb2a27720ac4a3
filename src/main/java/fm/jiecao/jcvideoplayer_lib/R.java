package fm.jiecao.jcvideoplayer_lib;

public final class R {
    public static final class drawable {
        public static final int jc_back = 0x7f06009f;
        public static final int jc_backward_icon = 0x7f0600a0;
        public static final int jc_click_error_selector = 0x7f0600a1;
        public static final int jc_click_pause_selector = 0x7f0600a2;
        public static final int jc_click_play_selector = 0x7f0600a3;
        public static final int jc_dialog_progress = 0x7f0600a4;
        public static final int jc_dialog_progress_bg = 0x7f0600a5;
        public static final int jc_enlarge = 0x7f0600a6;
        public static final int jc_error_normal = 0x7f0600a7;
        public static final int jc_error_pressed = 0x7f0600a8;
        public static final int jc_forward_icon = 0x7f0600a9;
        public static final int jc_loading = 0x7f0600aa;
        public static final int jc_loading_bg = 0x7f0600ab;
        public static final int jc_pause_normal = 0x7f0600ac;
        public static final int jc_pause_pressed = 0x7f0600ad;
        public static final int jc_play_normal = 0x7f0600ae;
        public static final int jc_play_pressed = 0x7f0600af;
        public static final int jc_progress = 0x7f0600b0;
        public static final int jc_seek_progress = 0x7f0600b1;
        public static final int jc_seek_thumb = 0x7f0600b2;
        public static final int jc_seek_thumb_normal = 0x7f0600b3;
        public static final int jc_seek_thumb_pressed = 0x7f0600b4;
        public static final int jc_shrink = 0x7f0600b5;
        public static final int jc_title_bg = 0x7f0600b6;
        public static final int jc_volume_icon = 0x7f0600b7;
        public static final int jc_volume_progress_bg = 0x7f0600b8;
    }
    public static final class layout {
        public static final int jc_layout_base = 0x7f09006a;
        public static final int jc_layout_standard = 0x7f09006b;
        public static final int jc_progress_dialog = 0x7f09006c;
        public static final int jc_volume_dialog = 0x7f09006d;
    }

    public static final class style {
        public static final int jc_popup_toast_anim = 0x7f0e0198;
        public static final int jc_style_dialog_progress = 0x7f0e0199;
        public static final int jc_vertical_progressBar = 0x7f0e019a;
    }
    public static final class id {
        public static final int back = 0x7f07007f;
        public static final int bottom_progressbar = 0x7f07008b;
        public static final int cover = 0x7f0700ab;
        public static final int current = 0x7f0700ac;
        public static final int duration_image_tip = 0x7f0700c0;
        public static final int duration_progressbar = 0x7f0700c1;
        public static final int fullscreen = 0x7f070103;
        public static final int layout_bottom = 0x7f07014b;
        public static final int layout_top = 0x7f07014c;
        public static final int loading = 0x7f070159;
        public static final int progress = 0x7f070258;
        public static final int start = 0x7f0702ea;
        public static final int surface_container = 0x7f0702f4;
        public static final int thumb = 0x7f0702fd;
        public static final int title = 0x7f070301;
        public static final int total = 0x7f070312;
        public static final int tv_current = 0x7f07031c;
        public static final int tv_duration = 0x7f07031e;
        public static final int volume_progressbar = 0x7f070366;
    }
    public static final class dimen {
        public static final int jc_progress_dialog_margin_top = 0x7f050061;
        public static final int jc_volume_dialog_margin_left = 0x7f050062;
    }
    public static final class string {
        /**
         * Default screen name
         */
        public static final int app_name = 0x7f0d0023;
    }
}
