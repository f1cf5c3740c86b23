package com.draronex.websiterss.article;

import kotlin.coroutines.Continuation;

/**
 * Callers must accept either a direct result or the coroutine suspension marker.
 */
public interface ArticleSource {

    // Compiled suspend function: returns the result or a suspension marker.
    public Object fetchArticle(String rawJson, Continuation completion);
}
