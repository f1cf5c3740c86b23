// Stand-in: SideSheetBehavior's package-private sizes, which Material offers no public getters for.
package com.google.android.material.sidesheet;

public final class SideSheetMembers {
    private SideSheetMembers() {
    }

    public static int parentWidth(SideSheetBehavior<?> behavior) {
        return behavior.getParentWidth();
    }

    public static int childWidth(SideSheetBehavior<?> behavior) {
        return behavior.getChildWidth();
    }

    public static int innerMargin(SideSheetBehavior<?> behavior) {
        return behavior.getInnerMargin();
    }
}
