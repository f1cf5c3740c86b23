/*
 * Fills the modelFactory field of a Comment from a Provider held since construction. Each
 * injectMembers call takes a value from the provider and passes it to the static
 * injectModelFactory, which assigns it directly to the field.
 */
package com.draronex.websiterss.comment.json;

import com.draronex.websiterss.ui.articledetail.model.ModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Comment_MembersInjector implements MembersInjector {
    private final Provider modelFactoryProvider;

    public void injectMembers(Comment instance) {
        injectModelFactory(instance, (ModelFactory) this.modelFactoryProvider.get());
    }

    /**
     * This untyped Dagger entry point casts to Comment, so any other instance throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((Comment) instance);
    }

    public Comment_MembersInjector(Provider provider) {
        this.modelFactoryProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new Comment_MembersInjector(provider);
    }

    public static void injectModelFactory(Comment instance, ModelFactory modelFactory) {
        instance.modelFactory = modelFactory;
    }
}
