// Stand-in: the app's obfuscated name of a dependency provider (javax.inject.Provider).
package c3;

public interface a_2<T> extends javax.inject.Provider<T> {
}
