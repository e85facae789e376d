package app.network

/** What a call to the backend gives its caller: Loading first, then one outcome. */
sealed class Resource<out T> {
    class Loading<T> : Resource<T>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Error<T>(val errorMessage: String) : Resource<T>()

    /** A successful answer with no body (200 or 204). */
    object Idle : Resource<Nothing>()
}
