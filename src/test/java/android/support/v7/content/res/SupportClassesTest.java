/*
 * Robolectric tests for the support resource helpers: AppCompatResources loading colors and
 * drawables, ColorStateListInflater keeping item order, storing negated states and rejecting
 * non-selector roots, and DrawableWrapper forwarding calls to the wrapped drawable and relaying
 * invalidations. Each test builds its inputs from the app's resources or local drawables and
 * asserts on the results.
 */
package android.support.v7.content.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.drawable.DrawableWrapper;

import com.me.main.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class SupportClassesTest {
    /**
     * State attribute ids used to build the state arrays passed to getColorForState.
     */
    private static final int PRESSED = android.R.attr.state_pressed;
    private static final int ENABLED = android.R.attr.state_enabled;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inflates straight from the XML parser with no theme, so the assertions see the inflater's
     * own parsing rather than AppCompatResources.
     */
    private ColorStateList inflate(int resId) throws Exception {
        Resources resources = app.getResources();
        return ColorStateListInflater.inflate(resources, resources.getXml(resId), null);
    }

    @Test
    public void appCompatResourcesLoadColorsAndDrawables() {
        assertEquals(Color.parseColor("#1565C0"), AppCompatResources.getColorStateList(app, R.color.a).getDefaultColor());
        ColorStateList states = AppCompatResources.getColorStateList(app, R.color.selector);
        // With pressed and enabled, the first matching item wins, giving the half-alpha red
        // 0x80FF0000.
        assertEquals(0x80FF0000, states.getColorForState(new int[] {PRESSED, ENABLED}, 0));
        assertEquals(0xFF0000FF, states.getColorForState(new int[] {ENABLED}, 0));
        assertEquals(R.drawable.c, shadowOf(AppCompatResources.getDrawable(app, R.drawable.c)).getCreatedFromResId());
    }

    @Test
    public void inflaterKeepsOrderNegatesFalseStatesAndModulatesAlpha() throws Exception {
        ColorStateList states = inflate(R.color.selector);
        // Pins item order and shows an enabled=false item stored as the negative attribute id; the
        // printed colors are the signed ints of 0x80FF0000, 0x4000FF00 and 0xFF0000FF.
        assertTrue(states.toString(), states.toString().contains(
                "mStateSpecs=[[" + PRESSED + "], [" + -ENABLED + "], []]mColors=[-2130771968, 1073807104, -16776961]"));
        // Pressed alone matches the first spec, so red.
        assertEquals(0x80FF0000, states.getColorForState(new int[] {PRESSED}, 0));
        // An empty state set skips pressed, then matches the negated-enabled spec because enabled
        // is absent, giving 0x4000FF00.
        assertEquals(0x4000FF00, states.getColorForState(new int[] {}, 0));
        // Enabled alone skips pressed, fails the negated-enabled spec, and falls to the empty
        // spec, giving 0xFF0000FF.
        assertEquals(0xFF0000FF, states.getColorForState(new int[] {ENABLED}, 0));
        // A selector with no items inflates to empty spec and color arrays rather than failing.
        ColorStateList empty = inflate(R.color.selector_empty);
        assertTrue(empty.toString(), empty.toString().contains("mStateSpecs=[]mColors=[]"));
    }

    @Test
    public void inflaterRejectsOtherRoots() throws Exception {
        try {
            // A layout whose root is FrameLayout must make the inflater throw
            // XmlPullParserException naming that tag; reaching fail() means it parsed.
            inflate(R.layout.i);
            fail();
        } catch (XmlPullParserException expected) {
            assertTrue(expected.getMessage().contains("invalid color state list tag FrameLayout"));
        }
    }

    @Test
    public void drawableWrapperForwardsCallsAndRaisesCallbacks() {
        List<String> calls = new ArrayList<>();
        // Overrides draw to record the call, since drawing a ColorDrawable leaves nothing to
        // check.
        ColorDrawable wrapped = new ColorDrawable(Color.RED) {
            @Override
            public void draw(Canvas canvas) {
                calls.add("draw");
            }
        };
        DrawableWrapper wrapper = new DrawableWrapper(wrapped);
        List<Drawable> invalidated = new ArrayList<>();
        // Records which drawable asks for invalidation, to check the wrapper relays the wrapped
        // drawable's request as its own.
        wrapper.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                invalidated.add(who);
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        wrapper.draw(new Canvas());
        assertEquals(List.of("draw"), calls);
        wrapper.setBounds(1, 2, 30, 40);
        assertEquals(new Rect(1, 2, 30, 40), wrapped.getBounds());
        int[] state = {PRESSED};
        wrapper.setState(state);
        // assertSame shows the state array itself is handed through.
        assertSame(state, wrapped.getState());
        wrapper.setLevel(5);
        assertEquals(5, wrapped.getLevel());
        // False here since a plain-color ColorDrawable is not stateful.
        assertFalse(wrapper.isStateful());
        wrapped.invalidateSelf();
        // invalidateSelf on the wrapped drawable reaches the wrapper's callback with the wrapper
        // as the source.
        assertEquals(List.of(wrapper), invalidated);
        // Returns true because visibility changed from visible to hidden, and the change reaches
        // the wrapped drawable.
        assertTrue(wrapper.setVisible(false, false));
        assertFalse(wrapped.isVisible());
    }
}
