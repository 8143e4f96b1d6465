/*
 * Walks a ReversedList by driving a ListIterator over its backing ArrayList in the opposite
 * direction: next and previous, and hasNext and hasPrevious, are swapped, and the index queries
 * are mirrored around the list's last index.
 */
package app.collect;

import java.util.ListIterator;

import app.marker.CollectionMarker;

public final class ReversedListIterator implements ListIterator, CollectionMarker {
    public final ReversedList list;
    public final ListIterator delegate;
    @Override
    public final void add(Object element) {
        delegate.add(element);
        // Stepping back leaves the new element behind the reversed cursor, so the following next()
        // is unaffected and previous() returns it.
        delegate.previous();
    }
    
    @Override
    public final boolean hasNext() {
        return delegate.hasPrevious();
    }
    
    @Override
    public final boolean hasPrevious() {
        return delegate.hasNext();
    }
    
    @Override
    public final Object next() {
        return delegate.previous();
    }
    
    @Override
    public final int nextIndex() {
        // With a last index of 2 and a backing previousIndex of 2, the reversed nextIndex is 0.
        return (CollectionsKt.getLastIndex(list) - delegate.previousIndex());
    }
    
    @Override
    public final Object previous() {
        return delegate.next();
    }
    
    @Override
    public final int previousIndex() {
        return (CollectionsKt.getLastIndex(list) - delegate.nextIndex());
    }
    
    @Override
    public final void remove() {
        delegate.remove();
    }
    
    @Override
    public final void set(Object element) {
        delegate.set(element);
    }
    
    public ReversedListIterator(ReversedList reversedList, int index) {
        super();
        this.list = reversedList;
        this.delegate = reversedList.backing.listIterator(ListUtils.toBackingInsertIndex(reversedList, index));
    }
}
