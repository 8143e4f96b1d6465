package app.reflect.filters

import builtins.BuiltIns
import descriptorimpl.ValueDescriptorImpl
import descriptors.FunctionDescriptor
import descriptors.MemberDescriptor
import descriptors.OverridableMember
import descriptors.ValueDescriptor
import mapping.DescriptorMapping
import resolve.ResolveUtils
import signatures.SignatureUtils

/**
 * Descriptor predicates and extractors; [kind] selects the behaviour.
 */
public class DescriptorPredicates(@JvmField val kind: Int) : (Any) -> Any? {

    /**
     * Shared instances for kinds 0 through 7. Any kind outside 0–6 falls to the else branch and
     * behaves like 7.
     */
    public companion object {
        @JvmField
        public val ALWAYS_FALSE: DescriptorPredicates = DescriptorPredicates(0)
        @JvmField
        public val HAS_SPECIAL_NAME: DescriptorPredicates = DescriptorPredicates(1)
        @JvmField
        public val IS_SPECIAL_FUNCTION: DescriptorPredicates = DescriptorPredicates(2)
        @JvmField
        public val RETURN_TYPE_EXTRACTOR: DescriptorPredicates = DescriptorPredicates(3)
        @JvmField
        public val TYPE_EXTRACTOR: DescriptorPredicates = DescriptorPredicates(4)
        @JvmField
        public val ORIGINAL_EXTRACTOR: DescriptorPredicates = DescriptorPredicates(5)
        @JvmField
        public val ERASED_TYPE_EXTRACTOR: DescriptorPredicates = DescriptorPredicates(6)
        @JvmField
        public val IS_SPECIAL_OVERRIDE: DescriptorPredicates = DescriptorPredicates(7)
    }

    /**
     * Kinds 0, 1, 2, 6 and 7 return a Boolean, while 3, 4 and 5 return what the mapping or type
     * lookup yields, so callers cast by kind. An argument of the wrong descriptor type throws
     * ClassCastException.
     */
    public override fun invoke(o: Any): Any? {
        when (kind) {
            0 -> {
                return false
            }
            // True when the member's computed signature is in the special signature set. Unlike
            // kind 2, any member kind is tested.
            1 -> {
                val descriptor = o as MemberDescriptor
                val signature = SignatureUtils.computeSignature(descriptor)
                return SpecialSignatures.specialSignatures.contains(signature)
            }
            // Only functions qualify; any other member gives false without computing a signature.
            2 -> {
                val descriptor = o as MemberDescriptor
                if (descriptor is FunctionDescriptor) {
                    val signature = SignatureUtils.computeSignature(descriptor)
                    return SpecialSignatures.specialSignatures.contains(signature)
                }
                return false
            }
            3 -> {
                val descriptor = o as MemberDescriptor
                return DescriptorMapping.map(descriptor)
            }
            4 -> {
                return ((o as ValueDescriptor) as ValueDescriptorImpl).type
            }
            // Maps the original descriptor from ResolveUtils rather than the member itself, which
            // is the only difference from kind 3.
            5 -> {
                val descriptor = o as MemberDescriptor
                return DescriptorMapping.map(ResolveUtils.getOriginal(descriptor))
            }
            // True only for a built-in member that has an overridden member matching an
            // OverriddenPredicate of kind 0 built from this same member.
            6 -> {
                val descriptor = o as MemberDescriptor
                val member = descriptor as OverridableMember
                return BuiltIns.isBuiltIn(member) &&
                        ResolveUtils.firstOverridden(member, OverriddenPredicate(member, 0)) != null
            }
            else -> {
                // Non-built-ins are rejected before any name or override lookup.
                val descriptor = o as MemberDescriptor
                if (!BuiltIns.isBuiltIn(descriptor)) {
                    return false
                }
                val name = descriptor.name
                var parameterKind: ParameterKind? = null
                // A name outside specialNames leaves parameterKind null, so the result is false.
                // Otherwise the first overridden member that is a special function is looked up,
                // and its signature is computed again.
                if (SpecialSignatures.specialNames.contains(name)) {
                    val overridden = ResolveUtils.firstOverridden(descriptor, IS_SPECIAL_FUNCTION)
                    if (overridden != null) {
                        val signature = SignatureUtils.computeSignature(overridden)
                        if (signature != null) {
                            // The branch only picks which ParameterKind applies, and all three
                            // make the result true. If the signature is absent from both the
                            // collection set and defaultValues, getValue throws
                            // NoSuchElementException.
                            parameterKind = if (SpecialSignatures.collectionParameterSignatures.contains(signature)) {
                                ParameterKind.ONE_COLLECTION_PARAMETER
                            } else if (SpecialSignatures.defaultValues.getValue(signature) == DefaultValue.NULL) {
                                ParameterKind.OBJECT_PARAMETER_GENERIC
                            } else {
                                ParameterKind.OBJECT_PARAMETER_NON_GENERIC
                            }
                        }
                    }
                }
                return parameterKind != null
            }
        }
    }
}
