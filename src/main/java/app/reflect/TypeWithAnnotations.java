/*
 * Wraps a raw Class as a Type whose annotation collection is always the shared u.INSTANCE,
 * whatever class is given.
 */
package app.reflect;

import ha.d;
import u8.u;

import java.lang.reflect.Type;
import java.util.Collection;

public final class TypeWithAnnotations extends TypeBase implements d {
    public final Class rawClass;

    public final u annotations;

    @Override
    public Type getType() {
        // The raw class itself serves as the Type.
        return this.rawClass;
    }

    public TypeWithAnnotations(Class rawClass) {
        this.rawClass = rawClass;
        this.annotations = u.INSTANCE;
    }

    @Override
    public Collection getAnnotations() {
        return this.annotations;
    }
}
