/*
 * Stand-in for the app's own backend (the calls of com.ixlador.app.network.SpotifyApi) and for the
 * lyrics service (MusicXMatchApi), neither of which can be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver, Moshi) over its own data file, stubs/backend/data.json (fictional artists,
 * albums, tracks, playlists and lyrics, and one listener's plays), read from the working directory.
 * Every answer is computed from that data and the request. At load the plays are shifted so that
 * the newest is now. Saved and followed state and tokens live in memory until stop().
 *
 * Auth: GET api/auth/anonymous-login hands out {id, auth_token}. Every other call of SpotifyApi
 * needs the header "Authorization: Bearer <auth_token>" with a token handed out here and not
 * ended, else 403. POST api/auth/logout ends the token; DELETE api/auth/delete-user ends the user's
 * tokens and clears its saved and followed state.
 * Sign-in: GET authorize?client_id&redirect_uri stands in for the outside sign-in page and answers
 * {"code"}, a one-time code. POST api/migrate/spotify-with-code {"spotify_code"} takes only a code
 * handed out here and not used yet and answers a new {id, auth_token}, else 400. It needs no
 * token: the app signs in on LoginActivity, where a 403 sends it, so its stored token is dead by
 * then. A live token sent along keeps its user (the anonymous user migrates); else a user starts.
 * Open too: the lyrics (their key is the apikey query), images and previews (the image loader and
 * the player send no token). A wrong lyrics key answers 401 and a track without lyrics 404, both
 * in the service's {"message": {"header", "body"}} shape: the app shows "no lyrics" on an error.
 *
 * Tests: Backend.start() (port 8765, the app's backend_base_url) and Backend.stop().
 * Alone: mvn -q test-compile org.codehaus.mojo:exec-maven-plugin:3.6.4:java
 *   -Dexec.mainClass=backend.BackendKt -Dexec.classpathScope=test
 */
package backend

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
private val json = moshi.adapter(Any::class.java).serializeNulls()

object Backend {
    // The running server is kept in the system properties, not in this object: Robolectric loads
    // this class once per sandbox, and every copy must see the one server of the JVM.
    private const val SERVER = "backend.server"

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 8765) = synchronized(System.getProperties()) {
        if (System.getProperties()[SERVER] != null) return@synchronized
        val service = Service(moshi.adapter(Data::class.java).fromJson(File("stubs/backend/data.json").readText())!!)
        // Another checkout's tests may hold the port for a while: wait for it, up to three minutes.
        var server: HttpServer? = null
        for (attempt in 1..180) {
            try {
                server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
                break
            } catch (e: BindException) {
                if (attempt == 180) throw e
                Thread.sleep(1000)
            }
        }
        server!!.createContext("/", service::handle)
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        server.start()
        System.getProperties()[SERVER] = server
    }

    @JvmStatic
    fun stop() = synchronized(System.getProperties()) {
        (System.getProperties().remove(SERVER) as? HttpServer)?.stop(0)
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: 8765
    Backend.start(port)
    println("backend listening on http://localhost:$port/")
}

// The data file
private class Data(
    val lyricsKey: String,
    val listener: Listener,
    val artists: List<ArtistData>,
    val albums: List<AlbumData>,
    val tracks: List<TrackData>,
    val playlists: List<PlaylistData>,
    val plays: List<Play>,
)

private class Listener(
    val id: String,
    val displayName: String,
    val image: String,
    val savedTracks: List<String>,
    val savedAlbums: List<String>,
    val followedArtists: List<String>,
    val followedPlaylists: List<String>,
)

private class ArtistData(
    val id: String,
    val name: String,
    val genres: List<String>,
    val image: String,
    val popularity: Int,
    val followers: Int,
)

private class AlbumData(val id: String, val name: String, val artists: List<String>, val image: String, val releaseDate: String)
private class PlaylistData(val id: String, val name: String, val description: String, val image: String, val tracks: List<String>)
private class Play(val track: String, val playedAt: String)
private class Analysis(val key: Int, val tempo: Double, val loudness: Double, val mode: Int, val timeSignature: Int)

private class TrackData(
    val id: String,
    val name: String,
    val album: String,
    val artists: List<String>,
    val popularity: Int,
    val durationMs: Int,
    val previewUrl: String?,
    val features: Map<String, Double>,
    val analysis: Analysis,
    val lyrics: String?,
)

private class Fail(val status: Int, message: String) : Exception(message)
private class Reply(val status: Int, val type: String, val bytes: ByteArray?)
private class Route(val method: String, val path: Regex, val open: Boolean, val answer: Service.Call.(List<String>) -> Any?)

private fun jsonReply(status: Int, value: Any?) = Reply(status, "application/json", json.toJson(value).toByteArray())

private val LATENCY_MS = 150L..350L

private class Service(private val data: Data) {
    private val artists = data.artists.associateBy { it.id }
    private val albums = data.albums.associateBy { it.id }
    private val tracks = data.tracks.associateBy { it.id }
    private val playlists = data.playlists.associateBy { it.id }
    private val plays: List<Pair<TrackData, Instant>>

    init {
        val at = data.plays.map { track(it.track) to Instant.parse(it.playedAt) }
        val shift = Duration.between(at.maxOf { it.second }, Instant.now().truncatedTo(ChronoUnit.SECONDS))
        plays = at.map { it.first to it.second.plus(shift) }.sortedByDescending { it.second }
    }

    // Per user: saved tracks and albums, followed artists and playlists, by kind
    inner class User {
        val saved = with(data.listener) {
            mapOf(
                "tracks" to savedTracks, "albums" to savedAlbums,
                "artists" to followedArtists, "playlists" to followedPlaylists,
            ).mapValues { LinkedHashSet(it.value) }
        }
    }

    private val users = HashMap<String, User>()
    private val tokens = HashMap<String, String>() // token to user id
    private val codes = HashSet<String>()

    inner class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val body: String,
        val token: String?,
        val host: String,
    ) {
        val user get() = users.getValue(tokens.getValue(token!!))
        fun q(name: String) = query[name] ?: throw Fail(400, "missing $name")
        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
        fun limit(default: Int) = int("limit", default).coerceIn(1, 50)
        fun queryIds() = q("ids").split(",").filter { it.isNotBlank() }
        fun bodyIds() = ((json.fromJson(body.ifBlank { "{}" }) as? Map<*, *>)?.get("ids") as? List<*>)
            ?.map { it.toString() } ?: throw Fail(400, "the body needs ids")
    }

    fun handle(exchange: HttpExchange) {
        // Answers take as long as a real network's: a screen's view model is built while the
        // screen composes, and an answer written to its state before that composition is applied
        // would be lost (Compose keeps the composition's first value). The latency varies per
        // request, as a network's does: answers that land in the same instant make a screen's
        // parallel loads write their state together on several threads, and Compose can lose one
        // of those writes to the composition.
        Thread.sleep(LATENCY_MS.random())
        val reply = try {
            val uri = exchange.requestURI
            val query = uri.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split("=", limit = 2) + "").take(2).map { s -> URLDecoder.decode(s, Charsets.UTF_8) }
                k to v
            }
            val headers = exchange.requestHeaders
            val token = headers.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val call = Call(exchange.requestMethod, uri.path.trim('/'), query, body, token, headers.getFirst("Host") ?: "localhost")
            synchronized(this) { answer(call) }
        } catch (e: Fail) {
            jsonReply(e.status, mapOf("error" to mapOf("status" to e.status, "message" to e.message)))
        } catch (e: Exception) {
            jsonReply(500, mapOf("error" to mapOf("status" to 500, "message" to e.toString())))
        }
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, reply.bytes?.size?.toLong() ?: -1)
        reply.bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun answer(call: Call): Reply {
        for (route in routes) {
            if (route.method != call.method) continue
            val match = route.path.matchEntire(call.path) ?: continue
            if (!route.open && call.token !in tokens) throw Fail(403, "no valid token")
            return when (val value = route.answer(call, match.groupValues.drop(1))) {
                is Reply -> value
                Unit -> Reply(204, "application/json", null)
                else -> jsonReply(200, value)
            }
        }
        throw Fail(404, "no route for ${call.method} /${call.path}")
    }

    // Look-ups and the JSON of the app's response models
    private fun artist(id: String) = artists[id] ?: throw Fail(404, "no artist $id")
    private fun album(id: String) = albums[id] ?: throw Fail(404, "no album $id")
    private fun track(id: String) = tracks[id] ?: throw Fail(404, "no track $id")
    private fun playlist(id: String) = playlists[id] ?: throw Fail(404, "no playlist $id")
    private fun genres(track: TrackData) = track.artists.flatMap { artist(it).genres }.toSet()
    private fun albumTracks(album: AlbumData) = data.tracks.filter { it.album == album.id }

    private fun images(url: String) = listOf(mapOf("url" to url, "height" to 300, "width" to 300))

    private fun artistJson(a: ArtistData) = mapOf(
        "id" to a.id, "name" to a.name, "images" to images(a.image), "genres" to a.genres, "type" to "artist",
        "uri" to "spotify:artist:${a.id}", "popularity" to a.popularity, "followers" to mapOf("total" to a.followers),
    )

    private fun simpleAlbumJson(a: AlbumData): Map<String, Any?> {
        val size = albumTracks(a).size
        return mapOf(
            "id" to a.id, "name" to a.name, "images" to images(a.image), "release_date" to a.releaseDate,
            "type" to "album", "album_type" to if (size == 1) "single" else "album", "total_tracks" to size,
            "uri" to "spotify:album:${a.id}",
        )
    }

    private fun albumJson(a: AlbumData) = simpleAlbumJson(a) + mapOf(
        "popularity" to albumTracks(a).maxOf { it.popularity },
        "tracks" to mapOf("items" to albumTracks(a).map(::trackJson)),
        "artists" to a.artists.map { artistJson(artist(it)) },
    )

    private fun trackJson(t: TrackData) = mapOf(
        "id" to t.id, "name" to t.name, "uri" to "spotify:track:${t.id}", "type" to "track",
        "album" to simpleAlbumJson(album(t.album)), "artists" to t.artists.map { artistJson(artist(it)) },
        "popularity" to t.popularity, "duration_ms" to t.durationMs, "preview_url" to t.previewUrl,
    )

    private fun playlistJson(p: PlaylistData) = mapOf(
        "id" to p.id, "name" to p.name, "description" to p.description, "collaborative" to false,
        "images" to images(p.image), "uri" to "spotify:playlist:${p.id}", "tracks" to playlistTracksJson(p),
    )

    private fun playlistTracksJson(p: PlaylistData) =
        mapOf("items" to p.tracks.map { mapOf("track" to trackJson(track(it))) })

    // Listening: plays inside a range, ranked by count, then by popularity
    private fun playsIn(range: String?): List<TrackData> {
        val days = when (range ?: "medium_term") {
            "short_term" -> 28L
            "medium_term" -> 182L
            "long_term" -> null
            else -> throw Fail(400, "unknown time range $range")
        }
        val from = days?.let { Instant.now().minus(Duration.ofDays(it)) }
        return plays.filter { from == null || it.second >= from }.map { it.first }
    }

    private fun <T> rank(items: List<T>, popularity: (T) -> Int) =
        items.groupingBy { it }.eachCount().entries
            .sortedWith(compareByDescending<Map.Entry<T, Int>> { it.value }.thenByDescending { popularity(it.key) })
            .map { it.key }

    private fun topTracks(range: String?) = rank(playsIn(range)) { it.popularity }
    private fun topArtists(range: String?) =
        rank(playsIn(range).flatMap { t -> t.artists.map(::artist) }) { it.popularity }

    private fun <T> Call.page(items: List<T>, toJson: (T) -> Any): Map<String, Any?> {
        val count = limit(20)
        val offset = int("offset", 0).coerceAtLeast(0)
        val range = query["time_range"] ?: "medium_term"
        val next = if (offset + count < items.size) {
            "http://$host/$path?time_range=$range&limit=$count&offset=${offset + count}"
        } else null
        return mapOf(
            "items" to items.drop(offset).take(count).map(toJson), "total" to items.size,
            "limit" to count, "offset" to offset, "next" to next,
        )
    }

    // The mean of each audio feature over the tracks, zero for none
    private fun statistics(tracks: List<TrackData>) = mapOf(
        "statistics" to data.tracks.first().features.keys.associateWith { f ->
            if (tracks.isEmpty()) 0.0 else tracks.sumOf { it.features.getValue(f) } / tracks.size
        },
    )

    // Tracks or artists ranked by the genres they share with the given ones
    private fun <T> byGenres(items: List<T>, genres: Set<String>, of: (T) -> Set<String>, popularity: (T) -> Int) =
        items.map { it to (of(it) intersect genres).size }.filter { it.second > 0 }
            .sortedWith(compareByDescending<Pair<T, Int>> { it.second }.thenByDescending { popularity(it.first) })
            .map { it.first }

    // Saved or followed state: PUT adds the body's ids, DELETE removes the query's
    private fun Call.change(kind: String, ids: List<String>, check: (String) -> Any) {
        ids.forEach { check(it) }
        if (method == "PUT") user.saved.getValue(kind).addAll(ids) else user.saved.getValue(kind).removeAll(ids.toSet())
    }

    private fun Call.contains(kind: String, ids: List<String>) = ids.map { it in user.saved.getValue(kind) }

    private fun Call.artistType() {
        if (q("type") != "artist") throw Fail(400, "only type artist is served")
    }

    private fun newUser() = UUID.randomUUID().toString().also { users[it] = User() }

    private fun issueToken(userId: String): Map<String, String> {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = userId
        return mapOf("id" to userId, "auth_token" to token)
    }

    private fun lyricsReply(status: Int, body: Any) =
        jsonReply(status, mapOf("message" to mapOf("header" to mapOf("status_code" to status), "body" to body)))

    private fun png(name: String): ByteArray {
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        val rgb = Color.HSBtoRGB((name.hashCode() and 0xffff) / 65536f, 0.55f, 0.8f)
        image.setRGB(0, 0, 300, 300, IntArray(300 * 300) { rgb }, 0, 300)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // Three seconds of a sine tone on the track's key, 8 kHz 16-bit mono
    private fun wav(t: TrackData): ByteArray {
        val rate = 8000
        val samples = rate * 3
        val hz = 220.0 * 2.0.pow(t.analysis.key / 12.0)
        val out = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) {
            val fade = min(1.0, min(i, samples - i) / 400.0)
            out.putShort((sin(2 * PI * hz * i / rate) * 8000 * fade).toInt().toShort())
        }
        return out.array()
    }

    private fun route(method: String, path: String, open: Boolean = false, answer: Call.(List<String>) -> Any?) =
        Route(method, Regex(path.replace(".", "\\.").replace("{}", "([^/]+)")), open, answer)

    private val routes = listOf(
        // Auth and sign-in
        route("GET", "api/auth/anonymous-login", open = true) { issueToken(newUser()) },
        route("GET", "authorize", open = true) {
            q("client_id")
            q("redirect_uri")
            mapOf("code" to UUID.randomUUID().toString().also { codes += it })
        },
        route("POST", "api/migrate/spotify-with-code", open = true) {
            val code = (json.fromJson(body.ifBlank { "{}" }) as? Map<*, *>)?.get("spotify_code") as? String
            if (code == null || !codes.remove(code)) throw Fail(400, "not a code handed out here, or used")
            issueToken(tokens[token] ?: newUser())
        },
        route("POST", "api/auth/logout") { mapOf("id" to tokens.remove(token!!)) },
        route("DELETE", "api/auth/delete-user") {
            val id = tokens.getValue(token!!)
            tokens.values.removeAll { it == id }
            users.remove(id)
            mapOf("id" to id)
        },

        // The listener
        route("GET", "api/spotify/me") {
            with(data.listener) {
                mapOf(
                    "id" to id, "display_name" to displayName, "images" to images(image),
                    "uri" to "spotify:user:$id", "type" to "user",
                )
            }
        },
        route("GET", "api/spotify/me/player/recently-played") {
            val recent = plays.take(limit(20))
            mapOf("items" to recent.map { mapOf("track" to trackJson(it.first), "played_at" to it.second.toString()) })
        },
        route("GET", "api/spotify/me/player/currently-playing") {
            val (t, at) = plays.first()
            val playing = at.plusMillis(t.durationMs.toLong()).isAfter(Instant.now())
            mapOf("is_playing" to playing, "item" to if (playing) trackJson(t) else null)
        },
        route("GET", "api/spotify/me/top/tracks") { page(topTracks(query["time_range"]), ::trackJson) },
        route("GET", "api/spotify/me/top/artists") { page(topArtists(query["time_range"]), ::artistJson) },
        route("GET", "api/spotify/top-genres") {
            val counts = playsIn(q("term")).flatMap(::genres).groupingBy { it }.eachCount()
            val ranked = counts.entries.sortedByDescending { it.value }
            mapOf("genres" to ranked.map { mapOf("genre" to it.key, "count" to it.value) })
        },

        // Search, tracks and audio
        route("GET", "api/spotify/search") {
            val text = q("q").lowercase()
            val types = q("type").split(",")
            fun <T> found(items: List<T>, name: (T) -> String, popularity: (T) -> Int) =
                items.filter { text in name(it).lowercase() }.sortedByDescending(popularity).take(limit(20))
            buildMap {
                if ("track" in types) {
                    put("tracks", mapOf("items" to found(data.tracks, { it.name }, { it.popularity }).map(::trackJson)))
                }
                if ("artist" in types) {
                    put("artists", mapOf("items" to found(data.artists, { it.name }, { it.popularity }).map(::artistJson)))
                }
                if ("album" in types) {
                    val hits = found(data.albums, { it.name }, { a -> albumTracks(a).maxOf { it.popularity } })
                    put("albums", mapOf("items" to hits.map(::simpleAlbumJson)))
                }
            }
        },
        route("GET", "api/spotify/tracks/{}") { (id) -> trackJson(track(id)) },
        route("GET", "api/spotify/audio-analysis/{}") { (id) ->
            with(track(id).analysis) {
                mapOf(
                    "track" to mapOf(
                        "key" to key, "tempo" to tempo, "loudness" to loudness, "mode" to mode, "time_signature" to timeSignature,
                    ),
                )
            }
        },
        route("GET", "api/spotify/audio-features") { statistics(queryIds().map(::track)) },
        route("GET", "api/spotify/audio-features/top-tracks") { statistics(topTracks(q("time_range")).take(50)) },
        route("GET", "api/spotify/audio-features/{}") { (id) -> track(id).features },
        route("GET", "api/spotify/recommendations") {
            val seeds = q("seed_tracks").split(",").filter { it.isNotBlank() }.map(::track)
            val others = data.tracks - seeds.toSet()
            val found = byGenres(others, seeds.flatMap(::genres).toSet(), ::genres) { it.popularity }
            mapOf("tracks" to found.take(limit(20)).map(::trackJson))
        },

        // Albums, artists, playlists
        route("GET", "api/spotify/albums/{}") { (id) -> albumJson(album(id)) },
        route("GET", "api/spotify/artists/{}") { (id) -> artistJson(artist(id)) },
        route("GET", "api/spotify/artists/{}/albums") { (id) ->
            artist(id)
            val own = data.albums.filter { id in it.artists }.sortedByDescending { it.releaseDate }
            mapOf("items" to own.map(::simpleAlbumJson))
        },
        route("GET", "api/spotify/artists/{}/related-artists") { (id) ->
            val a = artist(id)
            val related = byGenres(data.artists - a, a.genres.toSet(), { it.genres.toSet() }) { it.popularity }
            mapOf("artists" to related.take(20).map(::artistJson))
        },
        route("GET", "api/spotify/artists/{}/top-tracks") { (id) ->
            artist(id)
            val own = data.tracks.filter { id in it.artists }.sortedByDescending { it.popularity }
            mapOf("tracks" to own.take(10).map(::trackJson))
        },
        route("GET", "api/spotify/playlists/{}") { (id) -> playlistJson(playlist(id)) },
        route("GET", "api/spotify/playlists/{}/tracks") { (id) -> playlistTracksJson(playlist(id)) },
        route("GET", "api/spotify/browse/featured-playlists") {
            mapOf(
                "message" to "Picked for ${data.listener.displayName}",
                "playlists" to mapOf("items" to data.playlists.map(::playlistJson)),
            )
        },
        route("GET", "api/spotify/browse/new-releases") {
            val newest = data.albums.sortedByDescending { it.releaseDate }.take(limit(20))
            val items = newest.map { simpleAlbumJson(it) + mapOf("artists" to it.artists.map { a -> artistJson(artist(a)) }) }
            mapOf("albums" to mapOf("items" to items))
        },

        // Saved and followed
        route("GET", "api/spotify/me/tracks") {
            mapOf("items" to user.saved.getValue("tracks").reversed().map { mapOf("track" to trackJson(track(it))) })
        },
        route("PUT", "api/spotify/me/tracks") { change("tracks", bodyIds(), ::track) },
        route("DELETE", "api/spotify/me/tracks") { change("tracks", queryIds(), ::track) },
        route("GET", "api/spotify/me/tracks/contains") { contains("tracks", queryIds()) },
        route("PUT", "api/spotify/me/albums") { change("albums", bodyIds(), ::album) },
        route("DELETE", "api/spotify/me/albums") { change("albums", queryIds(), ::album) },
        route("GET", "api/spotify/me/albums/contains") { contains("albums", queryIds()) },
        route("GET", "api/spotify/me/following") {
            artistType()
            val followed = user.saved.getValue("artists").reversed()
            mapOf("artists" to mapOf("items" to followed.map { artistJson(artist(it)) }))
        },
        route("PUT", "api/spotify/me/following") { artistType(); change("artists", bodyIds(), ::artist) },
        route("DELETE", "api/spotify/me/following") { artistType(); change("artists", queryIds(), ::artist) },
        route("GET", "api/spotify/me/following/contains") { artistType(); contains("artists", queryIds()) },
        route("PUT", "api/spotify/playlists/{}/followers") { (id) -> change("playlists", listOf(id), ::playlist) },
        route("DELETE", "api/spotify/playlists/{}/followers") { (id) -> change("playlists", listOf(id), ::playlist) },
        route("GET", "api/spotify/playlists/{}/followers/contains") { (id) ->
            playlist(id)
            contains("playlists", listOf(id))
        },

        // The lyrics service: a wrong key or no lyrics answer its error shape with their status
        route("GET", "ws/1.1/matcher.lyrics.get", open = true) {
            if (query["apikey"] != data.lyricsKey) return@route lyricsReply(401, mapOf<String, Any>())
            val (name, by) = q("q_track") to q("q_artist")
            val found = data.tracks.firstOrNull { t ->
                t.name.equals(name, ignoreCase = true) && t.artists.any { artist(it).name.equals(by, ignoreCase = true) }
            }
            val text = found?.lyrics ?: return@route lyricsReply(404, mapOf<String, Any>())
            lyricsReply(200, mapOf("lyrics" to mapOf("lyrics_id" to found.id, "lyrics_body" to text)))
        },

        // Art and previews
        route("GET", "images/{}.png", open = true) { (name) -> Reply(200, "image/png", png(name)) },
        route("GET", "previews/{}.wav", open = true) { (id) -> Reply(200, "audio/wav", wav(track(id))) },
    )
}
