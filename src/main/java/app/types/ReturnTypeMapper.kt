/*
 * Function object that returns a function descriptor's return type, throwing NullPointerException
 * when that type is null.
 */
package app.types

import descriptors.FunctionDescriptor
import typesystem.KotlinType

object ReturnTypeMapper : (FunctionDescriptor) -> KotlinType {
    override fun invoke(function: FunctionDescriptor): KotlinType = function.returnType!!
}
