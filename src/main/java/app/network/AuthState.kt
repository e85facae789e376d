package app.network

enum class AuthState { AUTHENTICATED, UNAUTHENTICATED }

/** The session state that ApiConnector sets on a 403 and BaseActivity watches. */
object AuthStateHolder {
    val authState = kotlinx.coroutines.flow.MutableStateFlow(AuthState.AUTHENTICATED)
}
