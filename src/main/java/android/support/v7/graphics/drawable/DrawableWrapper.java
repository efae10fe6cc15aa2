/*
 * Forwards drawing, sizing, state, level, tint, hotspot and visibility calls to a single wrapped
 * Drawable. It also registers as that drawable's Callback, so the inner drawable's invalidation
 * and scheduling requests are re-issued as the wrapper's own and reach whatever host holds the
 * wrapper. Bounds and level reach the inner drawable through onBoundsChange and onLevelChange,
 * which the base Drawable calls from setBounds and setLevel. Tint, mirroring, hotspot and
 * jumpToCurrentState go through DrawableCompat so they work across API levels.
 */
package android.support.v7.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {
    /**
     * Every forwarding method dereferences this field without a check, so the wrapper is only
     * usable when constructed with a non-null drawable.
     */
    private Drawable wrappedDrawable;
    
    public DrawableWrapper(final Drawable drawable) {
        if (this.wrappedDrawable != null) {
            this.wrappedDrawable.setCallback(null);
        }
        this.wrappedDrawable = drawable;
        if (drawable != null) {
            // This makes the wrapper receive the inner drawable's invalidate, schedule and
            // unschedule calls, handled below.
            drawable.setCallback(this);
        }
    }
    
    public final Drawable getWrappedDrawable() {
        return this.wrappedDrawable;
    }
    
    @Override
    public void draw(final Canvas canvas) {
        // The inner drawable draws with its own bounds, which onBoundsChange keeps equal to the
        // wrapper's.
        this.wrappedDrawable.draw(canvas);
    }
    
    @Override
    public int getChangingConfigurations() {
        return this.wrappedDrawable.getChangingConfigurations();
    }
    
    @Override
    public Drawable getCurrent() {
        // Returns the inner drawable's current drawable, not the wrapper itself.
        return this.wrappedDrawable.getCurrent();
    }
    
    @Override
    public int getIntrinsicHeight() {
        return this.wrappedDrawable.getIntrinsicHeight();
    }
    
    @Override
    public int getIntrinsicWidth() {
        return this.wrappedDrawable.getIntrinsicWidth();
    }
    
    @Override
    public int getMinimumHeight() {
        return this.wrappedDrawable.getMinimumHeight();
    }
    
    @Override
    public int getMinimumWidth() {
        return this.wrappedDrawable.getMinimumWidth();
    }
    
    @Override
    public int getOpacity() {
        return this.wrappedDrawable.getOpacity();
    }
    
    @Override
    public boolean getPadding(final Rect rect) {
        return this.wrappedDrawable.getPadding(rect);
    }
    
    @Override
    public int[] getState() {
        // setState is forwarded and not stored on the wrapper, so the inner drawable's array is
        // the one that reflects the applied state.
        return this.wrappedDrawable.getState();
    }
    
    @Override
    public Region getTransparentRegion() {
        return this.wrappedDrawable.getTransparentRegion();
    }
    
    /**
     * The drawable argument is ignored. Any request from the inner drawable becomes a request on
     * the wrapper, which its own callback passes on.
     */
    @Override
    public void invalidateDrawable(final Drawable drawable) {
        this.invalidateSelf();
    }
    
    @Override
    public boolean isAutoMirrored() {
        return DrawableCompat.isAutoMirrored(this.wrappedDrawable);
    }
    
    @Override
    public boolean isStateful() {
        return this.wrappedDrawable.isStateful();
    }
    
    @Override
    public void jumpToCurrentState() {
        DrawableCompat.jumpToCurrentState(this.wrappedDrawable);
    }
    
    @Override
    protected void onBoundsChange(final Rect rect) {
        // The base setBounds calls this only when the rect changes, keeping the inner drawable the
        // same size and position as the wrapper.
        this.wrappedDrawable.setBounds(rect);
    }
    
    @Override
    protected boolean onLevelChange(final int level) {
        // The inner drawable's result tells the base class whether the appearance changed and a
        // redraw is needed.
        return this.wrappedDrawable.setLevel(level);
    }
    
    @Override
    public void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long when) {
        // The runnable and time are handed unchanged to the wrapper's own callback.
        this.scheduleSelf(runnable, when);
    }
    
    @Override
    public void setAlpha(final int alpha) {
        this.wrappedDrawable.setAlpha(alpha);
    }
    
    @Override
    public void setAutoMirrored(final boolean autoMirrored) {
        DrawableCompat.setAutoMirrored(this.wrappedDrawable, autoMirrored);
    }
    
    @Override
    public void setChangingConfigurations(final int configs) {
        this.wrappedDrawable.setChangingConfigurations(configs);
    }
    
    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        this.wrappedDrawable.setColorFilter(colorFilter);
    }
    
    @Override
    public void setDither(final boolean dither) {
        this.wrappedDrawable.setDither(dither);
    }
    
    @Override
    public void setFilterBitmap(final boolean filter) {
        this.wrappedDrawable.setFilterBitmap(filter);
    }
    
    @Override
    public void setHotspot(final float x, final float y) {
        DrawableCompat.setHotspot(this.wrappedDrawable, x, y);
    }
    
    @Override
    public void setHotspotBounds(final int left, final int top, final int right, final int bottom) {
        DrawableCompat.setHotspotBounds(this.wrappedDrawable, left, top, right, bottom);
    }
    
    @Override
    public boolean setState(final int[] stateSet) {
        // True from the inner drawable means its appearance changed, and the caller uses that to
        // trigger a redraw.
        return this.wrappedDrawable.setState(stateSet);
    }
    
    @Override
    public void setTint(final int tint) {
        DrawableCompat.setTint(this.wrappedDrawable, tint);
    }
    
    @Override
    public void setTintList(final ColorStateList tintList) {
        DrawableCompat.setTintList(this.wrappedDrawable, tintList);
    }
    
    @Override
    public void setTintMode(final PorterDuff.Mode tintMode) {
        DrawableCompat.setTintMode(this.wrappedDrawable, tintMode);
    }
    
    @Override
    public boolean setVisible(final boolean visible, final boolean restart) {
        // | and not ||, so the wrapped drawable hears of the change even when the wrapper's own
        // visibility changed.
        return super.setVisible(visible, restart) | this.wrappedDrawable.setVisible(visible, restart);
    }
    
    @Override
    public void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        this.unscheduleSelf(runnable);
    }
}
