// Stand-in: the app's obfuscated name of glide's RequestManager.
package a2

typealias c_2 = com.bumptech.glide.RequestManager
