/*
 * Fills the modelFactory field of an ItemObject from a Provider held since construction. Each
 * injectMembers call takes a value from the provider and passes it to the static
 * injectModelFactory, which assigns it directly to the field.
 */
package com.draronex.websiterss.article.json;

import com.draronex.websiterss.ui.articledetail.model.ModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemObject_MembersInjector implements MembersInjector {
    private final Provider modelFactoryProvider;

    public void injectMembers(ItemObject instance) {
        injectModelFactory(instance, (ModelFactory) this.modelFactoryProvider.get());
    }

    /**
     * This untyped Dagger entry point casts to ItemObject, so any other instance throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((ItemObject) instance);
    }

    public ItemObject_MembersInjector(Provider provider) {
        this.modelFactoryProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new ItemObject_MembersInjector(provider);
    }

    public static void injectModelFactory(ItemObject instance, ModelFactory modelFactory) {
        instance.modelFactory = modelFactory;
    }
}
