/*
 * Writes to the given Writer, with the given DiskCacheStore as input.
 */
package app.metadata;

import app.node.Writer;

public interface PropertyWriter {
    void write(DiskCacheStore store, Writer writer);
}
