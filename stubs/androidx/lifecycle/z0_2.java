// Stand-in for the app's obfuscated name of androidx.lifecycle.ViewModel.
package androidx.lifecycle;

public abstract class z0_2 extends ViewModel {
}
