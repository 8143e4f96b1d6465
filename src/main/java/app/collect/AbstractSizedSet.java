/*
 * Base set class whose final size() simply returns the subclass's getSize(), so each subclass
 * supplies its count there.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Set;

import app.marker.MutableSetMarker;

public abstract class AbstractSizedSet extends AbstractSet implements Set, MutableSetMarker {
    @Override
    public final int size() {
        return getSize();
    }
    
    public abstract int getSize();
}
