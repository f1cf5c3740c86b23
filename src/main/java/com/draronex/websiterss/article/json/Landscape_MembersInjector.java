/*
 * Fills the modelFactory field of a Landscape from a Provider held since construction. Each
 * injectMembers call takes a value from the provider and passes it to the static
 * injectModelFactory, which assigns it directly to the field.
 */
package com.draronex.websiterss.article.json;

import com.draronex.websiterss.ui.articledetail.model.ModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Landscape_MembersInjector implements MembersInjector {
    private final Provider modelFactoryProvider;

    public void injectMembers(Landscape instance) {
        injectModelFactory(instance, (ModelFactory) this.modelFactoryProvider.get());
    }

    /**
     * This untyped Dagger entry point casts to Landscape, so any other instance throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((Landscape) instance);
    }

    public Landscape_MembersInjector(Provider provider) {
        this.modelFactoryProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new Landscape_MembersInjector(provider);
    }

    public static void injectModelFactory(Landscape instance, ModelFactory modelFactory) {
        instance.modelFactory = modelFactory;
    }
}
