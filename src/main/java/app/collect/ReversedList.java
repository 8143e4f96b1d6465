/*
 * Presents an ArrayList in reverse order and writes every change straight through to it, so the
 * two always share contents. Each index is mapped to a backing position by ListUtils before use,
 * and iteration is handed to ReversedListIterator starting at reversed index 0.
 */
package app.collect;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends AbstractMutableSizedList {
    public final java.util.ArrayList backing;
    
    @Override
    public final void add(int index, Object element) {
        // Uses the insert mapping rather than the element mapping, since insert positions run from
        // 0 to size while element indexes stop at size - 1.
        this.backing.add(ListUtils.toBackingInsertIndex(this, index), element);
    }
    
    @Override
    public final void clear() {
        backing.clear();
    }
    
    @Override
    public final Object get(int index) {
        return backing.get(ListUtils.toBackingIndex(this, index));
    }
    
    @Override
    public final int getSize() {
        return backing.size();
    }
    
    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }
    
    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }
    
    @Override
    public final ListIterator listIterator(int index) {
        return (new ReversedListIterator(this, index));
    }
    
    @Override
    public final Object removeAt(int index) {
        return this.backing.remove(ListUtils.toBackingIndex(this, index));
    }
    
    @Override
    public final Object set(int index, Object element) {
        return backing.set(ListUtils.toBackingIndex(this, index), element);
    }
    
    public ReversedList(java.util.ArrayList backing) {
        super();
        this.backing = backing;
    }
}
