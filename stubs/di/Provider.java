// Stand-in: an untyped dependency provider, as ArticleDetailAdapter casts to it.
package di;

public interface Provider {
    Object get();
}
