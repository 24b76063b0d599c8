// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.Util (ExoPlayer is not served): the two helpers
// unnamed.VbriSeeker calls.
package com.google.android.exoplayer2.util;

import java.util.Arrays;

public final class Util {
    /** value * multiplier / divisor, without overflowing where the factors allow. */
    public static long scaleLargeValue(long value, long multiplier, long divisor) {
        if (divisor >= multiplier && (divisor % multiplier) == 0) {
            return value / (divisor / multiplier);
        } else if (divisor < multiplier && (multiplier % divisor) == 0) {
            return value * (multiplier / divisor);
        }
        return (long) (value * ((double) multiplier / divisor));
    }

    /** Index of the largest element not above value (the first of equal ones, or the first element). */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return stayInBounds ? Math.max(0, index) : index;
    }
}
