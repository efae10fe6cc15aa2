package com.lanvivio.dulenull.mokns.ad;

import android.content.Context;

/**
 * Converts between pixels and dp at the display's density.
 */
final class DensityUtils {

    static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
