/*
 * Holds an Int-to-Int function that returns its argument unchanged, used as the slide-in offset.
 */
package r7

object IntIdentity {
    val identityInstance = fun(x: Int): Int { return x }
}
