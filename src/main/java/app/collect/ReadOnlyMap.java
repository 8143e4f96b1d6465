/*
 * Map interface that adds snapshot(), returning an Object whose type implementers choose.
 */
package app.collect;

import java.util.Map;

import app.marker.CollectionMarker;

public interface ReadOnlyMap extends Map, CollectionMarker {
    Object snapshot();
}
