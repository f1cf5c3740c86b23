/*
 * Serves every test from one in-process MockWebServer. Tests register a canned answer per path
 * with serve, cut or feed, and the dispatcher looks up each request's encoded path in that map,
 * answering 404 when nothing is registered. The full path of every request, query included, is
 * appended to requests so tests can check what was asked. Starting the server publishes its origin
 * in the site.origin system property, so readers of that property see this server once TestSite
 * has been initialized.
 */
package com.draronex.websiterss

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

/** The site for the tests: a MockWebServer answering each path with what a test gave it. */
object TestSite {
    /**
     * Keyed by the path without its query, so one answer covers every query string. A later serve
     * or cut of the same path replaces the earlier answer.
     */
    private val answers = ConcurrentHashMap<String, MockResponse>()
    val requests = CopyOnWriteArrayList<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Unlike the lookup key below, request.path keeps the query string. That is why
                // tests look for entries such as ?count=100&offset=0.
                requests.add(request.path!!)
                return answers[request.requestUrl!!.encodedPath] ?: MockResponse().setResponseCode(404)
            }
        }
        start()
        // url("/") ends in a slash, and trimming it lets callers append paths that begin with "/".
        System.setProperty("site.origin", url("/").toString().trimEnd('/'))
    }

    fun serve(path: String, body: String, code: Int = 200) {
        answers[path] = MockResponse().setResponseCode(code).setBody(body)
    }

    /** Closes the connection at [path] without an answer, as when the device is offline. */
    fun cut(path: String) {
        answers[path] = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
    }

    const val FOOTBALL = "/rss/actu_rss_Football.xml"
    const val TENNIS = "/rss/actu_rss_Tennis.xml"

    /** An RSS feed of [items]. */
    fun feed(path: String, vararg items: String) = serve(path, "<rss><channel>${items.joinToString("")}</channel></rss>")

    /**
     * The default description has a two-part header before the text, which the home tests expect
     * to see as "14:05 Paris • Ligue 1". Every item carries the same pubDate at +01:00.
     */
    fun item(title: String, link: String, description: String = "Paris - Ligue 1 - Text", image: String = "") =
        "<item><title>$title</title><link>$link</link><description>$description</description>" +
            "<pubDate>Wed, 16 Dec 2026 14:05:00 +0100</pubDate><enclosure url=\"$image\"/></item>"
}
