/*
 * Holds an Int-to-Int function that returns its argument negated, used as the slide-out offset.
 */
package r7

object IntNegate {
    val negateInstance = fun(x: Int): Int { return -x }
}
