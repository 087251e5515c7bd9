package ad.tracker;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * This class supports iteration of child views of a {@link ViewGroup}.
 */
public class ChildViewIterable implements Iterable<View> {
    public final ViewGroup viewGroup;

    public ChildViewIterable(ViewGroup viewGroup, Marker marker) {
        this.viewGroup = viewGroup;
    }

    public static ViewGroup getViewGroup(ChildViewIterable iterable) {
        return iterable.viewGroup;
    }

    /**
     * Iterator over child view.
     */
    @Override
    public Iterator<View> iterator() {
        // Each call returns a new iterator that starts before the first child.
        return new ChildViewIterator(null);
    }

    /**
     * Class to manage state position and modification operations on ChildView
     */
    public class ChildViewIterator implements Iterator<View> {
        public int index;

        public ChildViewIterator(Marker marker) {
            // Starts at -1 so the first next() returns child 0.
            this.index = -1;
        }

        /**
         * Checks if there is next child view
         */
        @Override
        public boolean hasNext() {
            // The child count is read on every call, so adding or removing children during
            // iteration shifts the bounds.
            return index + 1 < viewGroup.getChildCount();
        }

        /**
         * Increments internal index and returns next child view at given index.
         */
        @Override
        public View next() {
            // There is no bounds check, so callers must call hasNext() before each next().
            ++index;

            return viewGroup.getChildAt(index);
        }

        /**
         * Currently un-implemented.
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("Not implemented. Under development.");
        }
    }
}
