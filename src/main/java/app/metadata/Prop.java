/*
 * A named key for values held in a PropertyMap. Equality and hash use only the name, so two Prop
 * instances with the same name read and write the same entry.
 */
package app.metadata;

public final class Prop {
    public final String name;

    public Prop(String str) {
        this.name = str;
    }

    /**
     * Throws NullPointerException carrying the name when the key is absent, because an absent
     * entry and a null value look the same here.
     */
    public final Object get(PropertyMap bundle) {
        Object obj = bundle.values.get(this);
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(this.name);
    }

    /**
     * Setting null removes the entry, so the map never stores null under a Prop.
     */
    public final void set(PropertyMap bundle, Object obj) {

        if (obj == null) {
            bundle.values.remove(this);
        } else {
            bundle.values.put(this, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Prop.class == obj.getClass()) {
            Prop property = (Prop) obj;
            return this.name.equals(property.name);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Prop{name='");
        String str = this.name;
        sb.append(str);
        sb.append("'}");
        return sb.toString();
    }
}
