/*
 * Reads the site's addresses once from a classpath properties file and builds the app's shared
 * dependencies from them. SiteSettings is set up at its first use, so the site.origin system
 * property has to be set before then to count. AppComponent hands out one Retrofit client and one
 * ArticleUtil through providers, and the lazy top-level value makes a single component.
 */
package com.draronex.websiterss

import api.ArticleService
import api.CommentService
import com.draronex.websiterss.article.ArticleRepository
import com.draronex.websiterss.article.ArticleSource
import com.draronex.websiterss.article.ArticleUtil
import com.draronex.websiterss.comment.JsonProvider
import com.draronex.websiterss.ui.articledetail.model.ModelFactory
import com.google.gson.GsonBuilder
import java.util.Properties
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The site's addresses from site.properties; the system property site.origin replaces the origin. */
object SiteSettings {
    /**
     * If site.properties is missing, the !! fails the object's initialisation.
     */
    private val properties = Properties().apply {
        SiteSettings::class.java.getResourceAsStream("/site.properties")!!.use { load(it) }
    }
    val origin: String = System.getProperty("site.origin") ?: properties.getProperty("site.origin")
    /**
     * The base URL is the origin with api.path appended, and Retrofit rejects a base URL that does
     * not end in a slash.
     */
    val apiBaseUrl: String = origin + properties.getProperty("api.path")

    /** Each category's title with its feed URL, in the drawer's order. */
    val categories: List<Pair<String, String>> = properties.getProperty("categories").split(",")
        .map { it.trim() to origin + properties.getProperty("feed." + it.trim()) }
}

/** The app's dependencies, made once. */
class AppComponent {
    /**
     * Dates in the JSON are parsed with an ISO-8601 offset after the seconds, such as Z or +02:00.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(SiteSettings.apiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()))
        .build()
    private val util = ArticleUtil()

    /**
     * Each get() asks the one Retrofit client for a new service proxy.
     */
    val articleServiceProvider: Provider<ArticleService> = Provider { retrofit.create(ArticleService::class.java) }
    val serviceProvider: Provider<CommentService> = Provider { retrofit.create(CommentService::class.java) }
    val utilProvider: Provider<ArticleUtil> = Provider { util }
    val modelFactoryProvider: Provider<ModelFactory> = Provider { ModelFactory }
    /**
     * Each get() builds a new list holding a new repository, while utilProvider always returns the
     * same ArticleUtil.
     */
    val providersProvider: Provider<List<ArticleSource>> = Provider { listOf(ArticleRepository()) }
    val commentProviderProvider: Provider<JsonProvider> = Provider { JsonProvider() }
}

private val component by lazy { AppComponent() }

/** The app's component, made at its first use. */
fun appComponent(): AppComponent = component
