/*
 * Builds a ColorStateList from XML whose root element is a selector. inflate skips to the first
 * start tag and rejects any root other than selector. parseItems then reads each item child,
 * taking its color and an optional alpha multiplier from styled attributes and treating every
 * other attribute as a state. Items are collected in document order into two parallel arrays that
 * share one index, so the state spec and the color of item n stay paired. The arrays are then
 * copied to exact size for the ColorStateList constructor.
 */
package android.support.v7.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class ColorStateListInflater {

    public static ColorStateList inflate(Resources resources, XmlPullParser xmlPullParser,
                                         Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(xmlPullParser);
        int type;
        // Skips anything before the first element, such as whitespace or comments, and also stops
        // at the end of the document.
        while ((type = xmlPullParser.next()) != XmlPullParser.START_TAG &&
                type != XmlPullParser.END_DOCUMENT) {} // Seek parser to start tag.
        // A document with no element at all ends here with an exception.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // Must point to a start tag.
        final String name = xmlPullParser.getName();
        // Any other root name, for example a bare item, is rejected, and the parser position is
        // included in the message.
        if (name.equals("selector")) {
            return parseItems(resources, xmlPullParser, attrs, theme);
        } else {
            throw new XmlPullParserException(
                    xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
    }

    private static ColorStateList parseItems(Resources resources, XmlPullParser xmlPullParser,
                                             AttributeSet attrs, Resources.Theme theme) throws IOException,
            XmlPullParserException {
        // Items sit one level below the selector. For example, a selector at depth 1 has its items
        // at depth 2.
        int innerDepth = xmlPullParser.getDepth() + 1;
        // Create arrays with initial capacity of 20.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int itemCount = 0;
        while (true) {
            int next = xmlPullParser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            // An end tag shallower than the items can only be the selector closing, which ends the
            // list.
            if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                break;
            } else if (next == XmlPullParser.START_TAG && depth <= innerDepth && xmlPullParser.getName().equals("item")) {
                int[] styleableAttrs = R.styleable.aB;
                // With a theme, theme attribute references inside an item resolve. Without one,
                // only direct resource values are read.
                TypedArray itemAttributes = theme == null ? resources.obtainAttributes(attrs, styleableAttrs) : theme.
                        obtainStyledAttributes(attrs, styleableAttrs, 0, 0);
                // An item without a readable color falls back to Color.MAGENTA.
                int color = itemAttributes.getColor(R.styleable.aC, Color.MAGENTA);
                float alphaMod = 1.0F;
                // Index aD is checked before aE, so when both are present aD wins. With neither
                // present, alphaMod stays 1.0 and the alpha is unchanged.
                if (itemAttributes.hasValue(R.styleable.aD)) {
                    alphaMod = itemAttributes.getFloat(R.styleable.aD, 1.0F);
                } else if (itemAttributes.hasValue(R.styleable.aE)) {
                    alphaMod = itemAttributes.getFloat(R.styleable.aE, 1.0F);
                }
                // Recycled once its values are read. The state loop below reads the raw attrs, not
                // this array.
                itemAttributes.recycle();
                int attributeCount = attrs.getAttributeCount();
                // Sized for every attribute. The recognized ones are left out, and the array is
                // trimmed to j afterwards.
                int[] stateSpec = new int[attributeCount];
                int i = 0;
                int j = 0;
                while (i < attributeCount) {
                    int attributeNameResource = attrs.getAttributeNameResource(i);
                    if (attributeNameResource == android.R.attr.color || attributeNameResource == android.R.attr.alpha
                            || attributeNameResource == R.attr.p) {
                        // Recognized attribute, ignore.
                    } else {
                        // A state set to false is stored as its negated id, meaning the state must
                        // be absent. Example: state_pressed="false" is stored as minus the pressed
                        // attribute id.
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        stateSpec[j++] = attributeNameResource;
                    }
                    i++;
                }
                // Example: an item with color, state_pressed and state_enabled="false" has three
                // attributes, gives j = 2, and becomes a two-entry spec.
                stateSpec = StateSet.trimStateSet(stateSpec, j);
                stateSpecList = GrowingArrayUtils.append(stateSpecList, itemCount, stateSpec);
                colorList = GrowingArrayUtils.append(colorList, itemCount, modulateColorAlpha(color, alphaMod));
                itemCount++;
            }
        }
        // The working arrays may be larger than itemCount, so only the filled slots are copied. An
        // empty selector yields zero-length arrays.
        int[] colors = new int[itemCount];
        int[][] stateSpecs = new int[itemCount][];
        System.arraycopy(colorList, 0, colors, 0, itemCount);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, itemCount);
        return new ColorStateList(stateSpecs, colors);
    }

    /**
     * Scales the existing alpha and rounds it. Example: alpha 255 with alphaMod 0.5 gives
     * Math.round(127.5) = 128.
     */
    private static int modulateColorAlpha(int color, float alphaMod) {
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alphaMod));
    }
}
