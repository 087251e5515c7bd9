/*
 * Sorts rectangles by their top edge in ascending order, so a rectangle with top 10 comes before
 * one with top 40.
 */
package ad.tracker;

import android.graphics.Rect;

import java.util.Comparator;

/**
 * Comparator used for sorting rectangles
 */
public final class RectTopComparator implements Comparator<Rect> {
    @Override
    public int compare(Rect rect1, Rect rect2) {
        return Integer.valueOf(rect1.top).compareTo(Integer.valueOf(rect2.top));
    }
}
