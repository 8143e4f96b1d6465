/*
 * Holds one HashMap keyed by Prop objects and by Class objects, where each Class key maps to a
 * PropertyWriter or a Codec.
 */
package app.metadata;

import app.codec.Codec;

import java.util.HashMap;

public final class PropertyMap {
    public final HashMap values;

    /**
     * size only picks the initial capacity: 2 and any value other than 1, 3 and 4 give capacity 3,
     * while 1, 3 and 4 use the default.
     */
    public PropertyMap(int size) {
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    if (size != 4) {
                        this.values = new HashMap(3);
                    } else {
                        this.values = new HashMap();
                        new HashMap();
                    }
                } else {
                    this.values = new HashMap();
                }
            } else {
                this.values = new HashMap(3);
            }
        } else {
            this.values = new HashMap();
        }
    }


    /**
     * Writers and codecs share one map, so a later call for the same class replaces either kind of
     * entry.
     */
    public void setWriter(Class<?> cls, PropertyWriter propertyWriter) {
        this.values.put(cls, propertyWriter);
    }

    public void setCodec(Class<?> cls, Codec codec) {
        this.values.put(cls, codec);
    }
}
