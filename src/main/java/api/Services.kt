package api

import com.draronex.websiterss.article.json.ItemList
import com.draronex.websiterss.comment.json.CommentList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The site's article API. */
interface ArticleService {
    @GET("articles/{name}")
    suspend fun getArticle(@Path("name") name: String): Response<ItemList>
}

/** The site's comment API: sport is the article URL's path between the domain and the name. */
interface CommentService {
    @GET("comments/{sport}/{name}")
    suspend fun getComments(
        @Path("sport", encoded = true) sport: String,
        @Path("name") name: String,
        @Query("count") count: Int,
        @Query("offset") offset: Int
    ): Response<CommentList>
}
