/*
 * Resolves color state lists and drawables for a Context. On API 23 and up, color state lists come
 * straight from the platform. Below that, a shared per-Context cache is checked first, and a hit
 * counts only if its stored Configuration still matches. On a miss the XML is inflated with
 * ColorStateListInflater and cached. When inflation returns null, ContextCompat resolves the
 * resource instead. Drawables are always delegated to AppCompatDrawableManager, and one lock
 * guards every read and write of the cache map.
 */
package android.support.v7.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class AppCompatResources {
    /**
     * Each thread reuses one TypedValue here, so inflateColorStateList does not allocate one per
     * lookup.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    private static final Object cacheLock;
    /**
     * Keys are held weakly, so a Context's cache is dropped once nothing else references that
     * Context. Each value maps a resource id to its inflated entry.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> colorStateListCaches;
    
    static {
        colorStateListCaches = new WeakHashMap<>(0);
        cacheLock = new Object();
    }
    
    /**
     * Returns null on a miss. A stale hit counts as a miss: the entry is removed, so the caller
     * re-inflates and re-caches it.
     */
    private static ColorStateList getCachedColorStateList(final Context context, final int resId) {
        synchronized (AppCompatResources.cacheLock) {
            final SparseArray<ColorStateListCacheEntry> sparseArray = AppCompatResources.colorStateListCaches.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                final ColorStateListCacheEntry entry = sparseArray.get(resId);
                if (entry != null) {
                    // Example: a list cached in portrait and read after rotation to landscape
                    // fails this check, so it is evicted.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.value;
                    }
                    sparseArray.remove(resId);
                }
            }
            return null;
        }
    }
    
    /**
     * Null from the cache leads to inflation, and null from inflation leads to the ContextCompat
     * fallback. Only a successful inflation is cached.
     */
    public static ColorStateList getColorStateList(final Context context, final int resId) {
        ColorStateList colorStateList;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = context.getColorStateList(resId);
        }
        else {
            if ((colorStateList = getCachedColorStateList(context, resId)) == null) {
                final ColorStateList inflated = inflateColorStateList(context, resId);
                if (inflated != null) {
                    // The lock is taken again for the write because other threads may have read or
                    // changed the map since the lookup above.
                    synchronized (AppCompatResources.cacheLock) {
                        SparseArray<ColorStateListCacheEntry> sparseArray = AppCompatResources.colorStateListCaches.get(context);
                        if (sparseArray == null) {
                            sparseArray = new SparseArray<>();
                            AppCompatResources.colorStateListCaches.put(context, sparseArray);
                        }
                        // The configuration in effect at inflation is stored with the list, so
                        // getCachedColorStateList can spot a later change.
                        sparseArray.append(resId, new ColorStateListCacheEntry(inflated, context.getResources().getConfiguration()));
                        colorStateList = inflated;
                    }
                }
                else {
                    // Inflation returns null for plain color values and for parse failures, so
                    // those resources are left to ContextCompat.
                    colorStateList = ContextCompat.getColorStateList(context, resId);
                }
            }
        }
        return colorStateList;
    }
    
    public static Drawable getDrawable(final Context context, final int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
    
    private static ColorStateList inflateColorStateList(final Context context, final int resId) {
        final Resources resources = context.getResources();
        TypedValue tv;
        if ((tv = AppCompatResources.typedValueCache.get()) == null) {
            tv = new TypedValue();
            AppCompatResources.typedValueCache.set(tv);
        }
        // Passing true follows references, so the type check below sees the final value rather
        // than a reference.
        resources.getValue(resId, tv, true);
        // Plain color values need no inflation.
        if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return null;
        }
        // Only non-color value types reach this point, and the resource is read as XML.
        final XmlResourceParser xml = resources.getXml(resId);
        try {
            return ColorStateListInflater.inflate(resources, xml, context.getTheme());
        }
        catch (Exception ex) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", ex);
            return null;
        }
        finally {
            // The parser is closed on every path, including after a caught parse failure.
            xml.close();
        }
    }
}
