/*
 * Gson-mapped "libelle" value; libelleText returns it, or "" when the JSON lacked the field and it
 * was never set.
 */
package com.draronex.websiterss.article.json

import com.google.gson.annotations.SerializedName

 class Element {
    @SerializedName("libelle")
    lateinit var libelle: String
    private val hasLibelle
        get() = ::libelle.isInitialized

    val libelleText: String
        get() {
            if (hasLibelle) {
                return libelle
            }
            return ""
        }
}
