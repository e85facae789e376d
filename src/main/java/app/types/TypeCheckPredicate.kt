/*
 * Predicate function object that is true only for descriptors that are ClassDescriptor instances.
 */
package app.types

import typesystem.ClassDescriptor
import typesystem.Descriptor

object TypeCheckPredicate : (Descriptor) -> Boolean {
    override fun invoke(descriptor: Descriptor) = descriptor is ClassDescriptor
}
