package app.reflect.filters

import descriptorimpl.DeclarationDescriptorImpl
import descriptors.FunctionDescriptor
import names.Name
import resolve.ResolveUtils

public abstract class SpecialBuiltins : SpecialSignatures() {

    public companion object {
        @JvmStatic
        public fun findBuiltinOverride(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
            // Casts to DeclarationDescriptorImpl to read the name. The cheap name check returns
            // null before any override lookup.
            val name: Name = (functionDescriptor as DeclarationDescriptorImpl).name
            if (!isBuiltinSpecialName(name)) {
                return null
            }
            // The match uses HAS_SPECIAL_NAME, which tests computed signatures rather than names.
            // The result is cast back to FunctionDescriptor, and null passes through.
            return ResolveUtils.firstOverridden(functionDescriptor, DescriptorPredicates.HAS_SPECIAL_NAME) as FunctionDescriptor?
        }

        @JvmStatic
        public fun isBuiltinSpecialName(name: Name): Boolean {
            return SpecialSignatures.specialNames.contains(name)
        }
    }
}
