package app.network

import android.content.Context
import app.db.AppDataStore
import com.ixlador.app.R
import com.ixlador.app.network.MusicXMatchApi
import com.ixlador.app.network.SpotifyApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Builds the clients of the backend and the lyrics service that the app's singleton component holds. */
object NetworkModule {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private fun retrofit(baseUrl: String, client: OkHttpClient) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    /** Every call carries the backend token stored at login, once there is one. */
    fun spotifyApi(context: Context, appDataStore: AppDataStore): SpotifyApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { appDataStore.authTokenFlow.first() }
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }.build()
        return retrofit(context.getString(R.string.backend_base_url), client).create(SpotifyApi::class.java)
    }

    /** getLyrics takes the whole URL, so the base is only the service's host. */
    fun musicXMatchApi(context: Context): MusicXMatchApi =
        retrofit(context.getString(R.string.lyrics_url).toHttpUrl().resolve("/").toString(), OkHttpClient())
            .create(MusicXMatchApi::class.java)
}
