/*
 * Wraps a suspending Retrofit call in a cold flow of Resource states: Loading first, then one
 * outcome picked from the response status, with any thrown failure turned into an error.
 */
package app.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class ApiConnector {

    fun <T> callService(
        call: suspend () -> Response<T>
    ): Flow<Resource<T>> = flow {
        // Loading goes out before the call runs, so collectors see it even when the call throws,
        // and each new collection makes the call again.
        emit(Resource.Loading())

        val response = call()

        when {
            response.isSuccessful -> {
                val body = response.body()
                if (body != null) {
                    emit(Resource.Success(body))
                } else if (response.code() == 204 || response.code() == 200) {
                    emit(Resource.Idle)
                } else {
                    emit(Resource.Error("Service response body is null"))
                }
            }

            // A 403 changes the shared auth state as well as emitting an error, so collectors of
            // that state react too.
            response.code() == 403 -> {
                // Forbidden: mark the session as unauthenticated
                AuthStateHolder.authState.value = AuthState.UNAUTHENTICATED
                emit(Resource.Error(response.message()))
            }

            else -> {
                emit(Resource.Error(response.message()))
            }
        }
    }.catch { e ->
        // A failed call (no connection, unreadable body) reaches the caller as an error.
        emit(Resource.Error(e.message.orEmpty()))
    }
}
