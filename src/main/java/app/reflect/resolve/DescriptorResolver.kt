/*
 * Resolves a Java class model to a class descriptor, or returns null when it can't. A top-level
 * class is found through the package fragment for its package name. A nested class is found by
 * first resolving its outer class recursively, then looking up its own name in that result's
 * scope. The top-level path expects moduleClassResolver to be a LazyJavaPackageFragmentProvider.
 */
package app.reflect.resolve

import app.reflect.options.ResolverOption
import app.reflect.structure.JavaClassModel
import kotlin.collections.w_2
import kotlin.reflect.jvm.internal.impl.descriptors.d
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.components.e_2
import kotlin.reflect.jvm.internal.impl.load.java.components.`e_2$a`
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind

open class DescriptorResolver {
    val moduleClassResolver: Any
    val options: Any

    constructor(module: LazyJavaPackageFragmentProvider) {
        this.moduleClassResolver = module
        this.options = e_2.a
    }

    constructor(moduleClassResolver: ModuleResolver, options: Array<ResolverOption>) {
        this.moduleClassResolver = moduleClassResolver
        this.options = options
    }

    /**
     * Recursion goes as deep as the class is nested. A null at any outer level carries outward, so
     * an unresolvable outer class makes the nested lookup return null.
     */
    fun resolveDescriptor(jklass: JavaClassModel): d? {
        val fqName = jklass.fqName
        if (fqName != null) {
            jklass.lightClassOriginKind
            // SOURCE is never null, so this branch is never taken
            if (LightClassOriginKind.SOURCE == null) {
                (options as `e_2$a`).javaClass
                return null
            }
        }
        val selfTypeParameterCount = jklass.outerClass
        return if (selfTypeParameterCount == null) {
            // A top-level class without a fully qualified name can't be located in any package, so
            // it yields null.
            if (fqName == null) return null
            val provider = moduleClassResolver as LazyJavaPackageFragmentProvider
            val packageFragment = w_2.cb(provider.a(fqName.e()))
            packageFragment?.let { selfDescriptor ->
                selfDescriptor.k.d_3.w(jklass.name, jklass)
            }
        } else {
            // Nested class: look it up in the scope of its enclosing class
            val containingDescriptor = resolveDescriptor(selfTypeParameterCount)
                ?.ca()
            // If the lookup returns a classifier that isn't a d, the as? cast turns it into null
            // rather than throwing.
            val classifier = containingDescriptor?.e(jklass.name, NoLookupLocation.FROM_JAVA_LOADER)
            classifier as? d
        }
    }
}
