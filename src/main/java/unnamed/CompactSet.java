/*
 * An AbstractSet backed by an ArrayList: contains and add scan linearly, so it suits only a
 * handful of elements.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A small set kept in a list; elements match by equals, and the iterator supports remove.
 */
public class CompactSet<E> extends AbstractSet<E> {
    public final ArrayList<E> elements;

    public CompactSet(int capacity) {
        elements = new ArrayList<>(capacity);
    }

    @Override
    public boolean add(E e) {
        // A duplicate by equals is rejected with false; null can be added once.
        return !elements.contains(e) && elements.add(e);
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
