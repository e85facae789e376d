/*
 * Function object that returns the negation of its integer argument, shared through one Instance.
 */
package app.onboarding.ui

class IntNegateLambda : (Int) -> Int {
    override fun invoke(it: Int): Int {
        return -it
    }

    companion object {
        @JvmField
        val Instance = IntNegateLambda()
    }
}
