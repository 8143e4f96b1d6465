/*
 * Maps node classes to span factories and also exposes the same map as string headers. The
 * secondary constructor copies the property map's values into an unmodifiable snapshot, so later
 * changes to the property map are not seen here.
 */
package app.metadata

import com.bumptech.glide.load.model.Headers
import render.AnnotationFactory
import java.util.Collections
import java.util.HashMap

@Suppress("UNCHECKED_CAST")
class HeaderMap(
    @JvmField val headers: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Headers {

    fun findFactory(const: Class<*>): AnnotationFactory? {
        return (headers as Map<Any?, Any?>)[const] as AnnotationFactory?
    }
    constructor(propertyMap: PropertyMap) : this(
        Collections.unmodifiableMap(HashMap(propertyMap.values)), 0
    )
    override fun getHeaders(): Map<String, String> {
        return headers as Map<String, String>
    }
}
