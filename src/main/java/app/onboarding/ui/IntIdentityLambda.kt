/*
 * Function object that returns its integer argument unchanged, shared through one Instance.
 */
package app.onboarding.ui

class IntIdentityLambda : (Int) -> Int {
    override fun invoke(offsetPx: Int): Int {
        return offsetPx
    }

    companion object {
        @JvmField
        val Instance = IntIdentityLambda()
    }
}
