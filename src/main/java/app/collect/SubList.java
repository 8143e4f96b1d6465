/*
 * Read-only window onto another AbstractSizedList, covering fromIndex up to but excluding toIndex;
 * reads are forwarded with an offset, while the size is fixed at construction.
 */
package app.collect;

import java.util.RandomAccess;

public final class SubList extends AbstractSizedList implements RandomAccess {
    public final AbstractSizedList source;
    public final int fromIndex;
    
    public final int size;
    
    
    public SubList(AbstractSizedList source, int fromIndex, int toIndex) {
        super();
        this.source = source;
        this.fromIndex = fromIndex;
        Companion.checkRangeIndexes(fromIndex, toIndex, source.size());
        this.size = toIndex - fromIndex;
    }
    
    @Override
    public Object get(int index) {
        Companion.checkElementIndex(index, this.size);
        
        // For source size 10, fromIndex 2 and toIndex 5, size is 3 and get(1) reads source index
        // 3.
        return source.get(fromIndex + index);
    }
    
    @Override
    public int getSize() {
        return size;
    }
}
