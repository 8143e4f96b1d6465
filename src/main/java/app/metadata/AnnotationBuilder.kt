/*
 * Collects the arguments of one annotation as visitor callbacks arrive, then on complete() decides
 * whether to add the finished annotation descriptor to a shared list. Its fields are untyped and
 * filled in by the creating code, and each callback casts them back. So before complete() runs,
 * arguments must be a HashMap, resolver an AnnotationResolver, classId a ClassId, owner a
 * ClassDescriptor and annotations a mutable list. Array arguments are gathered by a mode-10
 * DiskCacheStore that writes back into arguments, while nested annotations are built by a separate
 * visitor into their own list.
 */
package app.metadata

import annotations.AnnotationDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.SourceElement
import ids.ClassId
import ids.SimpleName
import loader.AnnotationResolver
import loader.AnnotationVisitor
import loader.Value
import special.SpecialAnnotationIds
import values.ArrayValue
import values.MappedClassId
import values.ValueType
import values.ValueWrapper
import java.util.ArrayList
import java.util.HashMap

@Suppress("UNCHECKED_CAST")
class AnnotationBuilder : AnnotationVisitor {
    @JvmField
    var provider: Any? = null
    @JvmField
    var arguments: Any? = null
    @JvmField
    var classId: Any? = null
    @JvmField
    var resolver: Any? = null
    @JvmField
    var owner: Any? = null
    @JvmField
    var annotations: Any? = null
    @JvmField
    var headerMap: Any? = null

    fun getHeaderMap(): HeaderMap? {
        return headerMap as HeaderMap?
    }

    /**
     * For the container annotation id, the class inside its value argument decides the hidden
     * flag, so an ignored inner class drops the whole annotation before its own class is checked.
     */
    override fun complete() {
        val argumentMap = this.arguments as HashMap<Any?, Any?>
        val filter = this.resolver as AnnotationResolver
        val annotationClass = this.classId as ClassId

        var hidden = false
        if (annotationClass == SpecialAnnotationIds.containerId) {
            // The "value" argument holds a class literal that is checked as well
            val literal = (argumentMap[SimpleName.of("value")] as? ArrayValue)?.value as? ValueWrapper
            if (literal != null) {
                hidden = filter.isIgnored(literal.type.classId)
            }
        }
        // Check if the annotation should be hidden
        if (hidden) return
        // An annotation that passes the container check is still dropped when its own class is
        // ignored, so annotations receives only descriptors that pass both checks.
        if (filter.isIgnored(annotationClass)) return

        (annotations as MutableList<Any?>).add(
            AnnotationDescriptorImpl((owner as ClassDescriptor).defaultType(), argumentMap, headerMap as SourceElement?)
        )
    }

    /**
     * Stores a class-literal argument wrapped in an ArrayValue, replacing any earlier value under
     * the same name.
     */
    override fun putValue(name: SimpleName, type: ValueType) {
        (arguments as HashMap<Any?, Any?>)[name] = ArrayValue(ValueWrapper(type))
    }

    override fun visitAnnotation(classId: ClassId, name: SimpleName): AnnotationVisitor {
        val list = ArrayList<Any?>()
        val noSource = SourceElement.NO_SOURCE
        // The nested annotation builds into its own fresh list, so its result stays apart from
        // this builder's annotations.
        val nested = (provider as AnnotationResolver).annotationVisitor(classId, noSource, list)
        val visitor = com.google.ads.mediation.applovin.c_2()
        visitor.b_3 = nested
        visitor.c = this
        visitor.d_3 = name
        visitor.e = list
        visitor.a = nested
        return visitor
    }

    override fun visitPrimitive(name: SimpleName, value: Any?) {
        (arguments as HashMap<Any?, Any?>)[name] =
            AnnotationResolver.toConstant(provider as AnnotationResolver?, name, value)
    }

    override fun visitEnum(name: SimpleName, enumClassId: ClassId, entryName: SimpleName) {
        (arguments as HashMap<Any?, Any?>)[name] = MappedClassId(enumClassId, entryName)
    }

    /**
     * The returned collector gathers array elements and, in its complete(), writes them back into
     * this builder's arguments under name.
     */
    override fun visitArray(name: SimpleName): Value {
        return DiskCacheStore(
            provider as AnnotationResolver?,
            name,
            this
        )
    }
}
