/*
 * Stand-in for appcompat-v7's AppCompatDrawableManager: loads drawables through ContextCompat.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class AppCompatDrawableManager {
    private static final AppCompatDrawableManager INSTANCE = new AppCompatDrawableManager();

    public static AppCompatDrawableManager get() {
        return INSTANCE;
    }

    /**
     * Applies no tint, unlike appcompat, which tints some drawables.
     */
    public Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
