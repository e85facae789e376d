/*
 * A function object that ignores its input and always returns null.
 */
package songinfo

private object NullTrackMapper: Function1< Any?, Any?>{
    override fun invoke(input: Any?): Any? = null
}
