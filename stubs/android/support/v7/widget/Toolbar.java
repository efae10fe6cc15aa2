/*
 * Stand-in for appcompat-v7's Toolbar: the platform Toolbar with the two title setters the screens call.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the title text. */
    public void a(CharSequence title) {
        setTitle(title);
    }

    /** Sets the title from a string resource. */
    public void b(int resId) {
        setTitle(resId);
    }
}
