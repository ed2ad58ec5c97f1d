package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        public static int fastScrollEnabled;
        public static int fastScrollHorizontalThumbDrawable;
        public static int fastScrollHorizontalTrackDrawable;
        public static int fastScrollVerticalThumbDrawable;
        public static int fastScrollVerticalTrackDrawable;
        public static int layoutManager;
        public static int recyclerViewStyle;
        public static int reverseLayout;
        public static int spanCount;
        public static int stackFromEnd;

        private attr() {}

        static {
        fastScrollEnabled = 2130969057;
        fastScrollHorizontalThumbDrawable = 2130969058;
        fastScrollHorizontalTrackDrawable = 2130969059;
        fastScrollVerticalThumbDrawable = 2130969060;
        fastScrollVerticalTrackDrawable = 2130969061;
        layoutManager = 2130969216;
        recyclerViewStyle = 2130969523;
        reverseLayout = 2130969530;
        spanCount = 2130969594;
        stackFromEnd = 2130969609;
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness;
        public static int fastscroll_margin;
        public static int fastscroll_minimum_range;
        public static int item_touch_helper_max_drag_scroll_per_frame;
        public static int item_touch_helper_swipe_escape_max_velocity;
        public static int item_touch_helper_swipe_escape_velocity;

        private dimen() {}

        static {
        fastscroll_default_thickness = 2131165333;
        fastscroll_margin = 2131165334;
        fastscroll_minimum_range = 2131165335;
        item_touch_helper_max_drag_scroll_per_frame = 2131165343;
        item_touch_helper_swipe_escape_max_velocity = 2131165344;
        item_touch_helper_swipe_escape_velocity = 2131165345;
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation;

        private id() {}

        static {
        item_touch_helper_previous_elevation = 2131362192;
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding;
        public static int RecyclerView_android_descendantFocusability;
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView;

        private styleable() {}

        static {
        RecyclerView_android_clipToPadding = 1;
        RecyclerView_android_descendantFocusability = 2;
        RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969216, 2130969530, 2130969594, 2130969609};
        }
    }
}
