// Stand-in: SwipeDismissBehavior's package-private swipe direction, which Material offers no getter for.
package com.google.android.material.behavior;

public final class BehaviorMembers {
    private BehaviorMembers() {
    }

    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
