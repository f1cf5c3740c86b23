// Stand-in: the app's obfuscated name of okhttp3.Call.
package okhttp3

typealias m0_2 = Call
