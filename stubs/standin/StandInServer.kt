// Stand-in infrastructure (written for this build, no product's code): a small HTTP server on this
// machine for a service that can't be had here. start() points the app at it through the setting
// that ServiceUrl reads (system property service.url.<host>); each stand-in computes its answers
// from the request and its own data file (stubs/standin/data/, on the test class path).
package standin

import com.sun.net.httpserver.HttpExchange
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

abstract class StandInServer(vararg val hosts: String) {

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: String,
    ) {
        fun param(name: String): String? = query[name]
        fun header(name: String): String? = headers[name.lowercase()]
    }

    class Response(
        val status: Int,
        val body: String,
        val contentType: String = "application/json; charset=utf-8",
        /** What is sent: the body as UTF-8, or the given bytes of a binary answer. */
        val bytes: ByteArray = body.toByteArray(),
    ) {
        companion object {
            fun json(body: String) = Response(200, body)
            fun notFound() = Response(404, """{"error":"not found"}""")
        }
    }

    private var server: HttpServer? = null

    /** http://127.0.0.1:port once started. */
    val origin: String get() = "http://127.0.0.1:${server!!.address.port}"

    protected abstract fun answer(request: Request): Response

    /** The text of this stand-in's data file. */
    protected fun data(name: String): String =
        javaClass.classLoader!!.getResourceAsStream("standin/data/$name")!!.use { it.readBytes().decodeToString() }

    /** A placeholder picture: one solid [color] (#RRGGBB), encoded as [format] ("png", "jpg"). */
    protected fun solidImage(color: String, width: Int, height: Int, format: String): ByteArray {
        val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            this.color = Color.decode(color)
            fillRect(0, 0, width, height)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(picture, format, it) }.toByteArray()
    }

    @Synchronized
    fun start(): StandInServer {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { exchange -> exchange.use { handle(it) } }
                start()
            }
        }
        hosts.forEach { System.setProperty("service.url.$it", origin) }
        return this
    }

    @Synchronized
    fun stop() {
        hosts.forEach { System.clearProperty("service.url.$it") }
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val request = Request(exchange.requestMethod, uri.path, query, headers, exchange.requestBody.readBytes().decodeToString())
        val response = try {
            answer(request)
        } catch (e: Exception) {
            Response(500, """{"error":"${e.javaClass.simpleName}"}""")
        }
        val bytes = response.bytes
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }
}

/** Every stand-in server; the README start command and the tests start them all. */
object StandIns {
    val all: List<StandInServer> = listOf(
        NewsBackend(),
        WeatherBackend(), EastendApi(),
        WallpapersBackend(),
        CpaBackend(),
        // search
        GoogleSuggest(), GoogleTrends(), Spoco(), SponsoredContent(), NewsNorthwind(), PhotosOfTheDay(),
    )

    @JvmStatic
    fun startAll() = all.forEach { it.start() }
}
