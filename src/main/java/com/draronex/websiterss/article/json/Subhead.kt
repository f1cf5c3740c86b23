/*
 * Gson model holding the elements parsed from a subhead's "elements" array.
 */
package com.draronex.websiterss.article.json

import com.google.gson.annotations.SerializedName

class Subhead {

    @SerializedName("elements")
    lateinit var elements: List<Element>

}
