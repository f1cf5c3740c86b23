/*
 * Fills the injected fields of ArticleRepository and Landscape from the app's single component,
 * reached through factory().create(). Each instance fetches appComponent() when it is built, which
 * makes the component if none exists yet.
 */
package com.draronex.websiterss.article;

import com.draronex.websiterss.AppComponent;
import com.draronex.websiterss.AppComponentKt;
import com.draronex.websiterss.article.json.Landscape;
import com.draronex.websiterss.article.json.Landscape_MembersInjector;

/**
 * Injects the article classes' fields from the app's component, as Dagger's generated component
 * would.
 */
public final class DaggerArticleComponent {
    private final AppComponent component = AppComponentKt.appComponent();

    private DaggerArticleComponent() {
    }

    public static Factory factory() {
        return new Factory();
    }

    public void inject(ArticleRepository instance) {
        // The repository gets a Retrofit-built service and the ArticleUtil that every caller
        // shares.
        instance.service = component.getArticleServiceProvider().get();
        instance.util = component.getUtilProvider().get();
    }

    public void inject(Landscape instance) {
        Landscape_MembersInjector.injectModelFactory(instance, component.getModelFactoryProvider().get());
    }

    public static final class Factory {
        private Factory() {
        }

        public DaggerArticleComponent create() {
            return new DaggerArticleComponent();
        }
    }
}
