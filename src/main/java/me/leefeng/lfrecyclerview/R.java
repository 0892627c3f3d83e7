package me.leefeng.lfrecyclerview;

public final class R {
    public static final class attr {
        public static final int layoutManager = 0x7f0300f0;
        public static final int reverseLayout = 0x7f03016f;
        public static final int spanCount = 0x7f030181;
        public static final int stackFromEnd = 0x7f030187;
    }
    public static final class color {
        public static final int colorAccent = 0x7f05003f;
        public static final int colorPrimary = 0x7f050043;
        public static final int colorPrimaryDark = 0x7f050044;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f06004a;
        public static final int activity_vertical_margin = 0x7f06004b;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060091;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060092;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f060093;
    }
    public static final class drawable {
        public static final int default_ptr_flip = 0x7f07007b;
        public static final int lfrecyclerview_error = 0x7f07014e;
        public static final int lfrecyclerview_success = 0x7f07014f;
        public static final int loading = 0x7f070151;
    }
    public static final class id {
        public static final int item_touch_helper_previous_elevation = 0x7f0800de;
        public static final int lfrecyclerview_footer_content = 0x7f080127;
        public static final int lfrecyclerview_footer_hint_textview = 0x7f080128;
        public static final int lfrecyclerview_footer_loadview = 0x7f080129;
        public static final int lfrecyclerview_footer_progressbar = 0x7f08012a;
        public static final int lfrecyclerview_footer_state = 0x7f08012b;
        public static final int lfrecyclerview_header_arrow = 0x7f08012c;
        public static final int lfrecyclerview_header_content = 0x7f08012d;
        public static final int lfrecyclerview_header_hint_textview = 0x7f08012e;
        public static final int lfrecyclerview_header_progressbar = 0x7f08012f;
        public static final int lfrecyclerview_header_text = 0x7f080130;
        public static final int lfrecyclerview_header_time = 0x7f080131;
        public static final int tv_remark = 0x7f080311;
    }
    public static final class layout {
        public static final int lfrecyclerview_footer = 0x7f0a00de;
        public static final int lfrecyclerview_header = 0x7f0a00df;
        public static final int test = 0x7f0a0137;
    }
    public static final class string {
        public static final int app_name = 0x7f0d00b2;
        public static final int lfrecyclerview_footer_hint_normal = 0x7f0d018a;
        public static final int lfrecyclerview_footer_hint_ready = 0x7f0d018b;
        public static final int lfrecyclerview_header_hint_failt = 0x7f0d018c;
        public static final int lfrecyclerview_header_hint_loading = 0x7f0d018d;
        public static final int lfrecyclerview_header_hint_normal = 0x7f0d018e;
        public static final int lfrecyclerview_header_hint_ready = 0x7f0d018f;
        public static final int lfrecyclerview_header_hint_success = 0x7f0d0190;
        public static final int lfrecyclerview_header_last_time = 0x7f0d0191;
        public static final int not_updated_yet = 0x7f0d01f7;
        public static final int time_error = 0x7f0d02bf;
        public static final int updated_at = 0x7f0d02ea;
        public static final int updated_just_now = 0x7f0d02eb;
    }
    public static final class styleable {
        public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f0300b0, 0x7f0300b1, 0x7f0300b2, 0x7f0300b3, 0x7f0300b4, 0x7f0300f0, 0x7f03016f, 0x7f030181, 0x7f030187 };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }
}
