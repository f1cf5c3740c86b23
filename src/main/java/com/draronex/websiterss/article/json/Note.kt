/*
 * Gson-mapped note with label and rating strings; labelText and ratingText return each value, or
 * an empty string when the JSON left it out.
 */
package com.draronex.websiterss.article.json

import com.google.gson.annotations.SerializedName

class Note {
    @SerializedName("label")
    lateinit var label: String
    @SerializedName("rating")
    lateinit var rating: String

    val labelText: String
        get() {
            if (::label.isInitialized) {
                return label
            }
            return ""
        }
    val ratingText: String
        get() {
            if (::rating.isInitialized) {
                return rating
            }
            return ""
        }
}
