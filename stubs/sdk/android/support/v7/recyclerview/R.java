/* Stand-in for the R class that the Android build generates for the recyclerview-v7 library from
   its R.txt (the AAR ships no such class): the RecyclerView styleable that RecyclerView and its
   layout managers read when one is inflated from a layout. Values as in the library's R.txt; the
   library's own attributes are not among this app's resources, so they read as unset. */
package android.support.v7.recyclerview;

public final class R {
    private R() {
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] RecyclerView = {0x10100f1, 0x10100c4, 0x7f040003, 0x7f040004, 0x7f040005,
                0x7f040006, 0x7f040007, 0x7f040013, 0x7f04001a, 0x7f04001b, 0x7f04001c};
        public static int RecyclerView_android_descendantFocusability = 0;
        public static int RecyclerView_android_orientation = 1;
        public static int RecyclerView_fastScrollEnabled = 2;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static int RecyclerView_layoutManager = 7;
        public static int RecyclerView_reverseLayout = 8;
        public static int RecyclerView_spanCount = 9;
        public static int RecyclerView_stackFromEnd = 10;
    }
}
