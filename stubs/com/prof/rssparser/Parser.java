// Stand-in for the rssparser library's parser: getArticles(url) fetches an RSS feed with OkHttp and
// reads its items with jsoup's XML parser.
package com.prof.rssparser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Fetches a feed with a blocking OkHttp call on the caller's thread, then reads only each item's
 * title, description, link, pubDate, first enclosure URL and categories; headerText stays null.
 */
public final class Parser {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Parser() {
    }

    public static List<Article> getArticles(String url) throws IOException {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return parse(response.body().string());
        }
    }

    static List<Article> parse(String xml) {
        Document document = Jsoup.parse(xml, "", org.jsoup.parser.Parser.xmlParser());
        List<Article> articles = new ArrayList<>();
        for (Element item : document.select("item")) {
            Article article = new Article();
            article.title = text(item, "title");
            article.description = text(item, "description");
            article.link = text(item, "link");
            article.pubDate = text(item, "pubDate");
            Element enclosure = item.selectFirst("enclosure[url]");
            article.image = enclosure != null ? enclosure.attr("url") : null;
            for (Element category : item.select("category")) {
                article.categories.add(category.text());
            }
            articles.add(article);
        }
        return articles;
    }

    private static String text(Element item, String tag) {
        Element child = item.selectFirst(tag);
        return child != null ? child.text() : null;
    }
}
