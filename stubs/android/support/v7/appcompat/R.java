/*
 * Stand-in for appcompat-v7's R: the attribute and styleable that ColorStateListInflater reads.
 * p is declared in the app's own resources, so its id comes from the app's resource table.
 */
package android.support.v7.appcompat;

public final class R {
    public static final class attr {
        public static final int p = com.me.main.R.attr.p;
    }

    public static final class styleable {
        /** android:color, android:alpha and p, sorted by id. */
        public static final int[] aB = {android.R.attr.color, android.R.attr.alpha, attr.p};
        public static final int aC = 0;
        public static final int aD = 1;
        public static final int aE = 2;
    }
}
