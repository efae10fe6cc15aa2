/*
 * Stand-in for the support library's GrowingArrayUtils: appends to an array, growing it when full.
 */
package android.support.v7.content.res;

import java.util.Arrays;

final class GrowingArrayUtils {

    static <T> T[] append(T[] array, int currentSize, T element) {
        if (currentSize + 1 > array.length) {
            array = Arrays.copyOf(array, growSize(currentSize));
        }
        array[currentSize] = element;
        return array;
    }

    static int[] append(int[] array, int currentSize, int element) {
        if (currentSize + 1 > array.length) {
            array = Arrays.copyOf(array, growSize(currentSize));
        }
        array[currentSize] = element;
        return array;
    }

    private static int growSize(int currentSize) {
        return currentSize <= 4 ? 8 : currentSize * 2;
    }
}
