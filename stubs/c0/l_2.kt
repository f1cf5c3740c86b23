// Stand-in: the app's obfuscated name of recyclerview's AdapterListUpdateCallback.
package c0

typealias l_2 = androidx.recyclerview.widget.AdapterListUpdateCallback
