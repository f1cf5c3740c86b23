package com.draronex.websiterss.article.json

import com.draronex.websiterss.appComponent
import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.draronex.websiterss.ui.articledetail.model.HeadingDetailItem
import com.draronex.websiterss.ui.articledetail.model.ModelFactory
import com.google.gson.annotations.SerializedName
import java.util.Date
import javax.inject.Inject

// The article itself: its title, date, subhead, header image and paragraphs.
class ItemObject {

    @Inject
    lateinit var modelFactory: ModelFactory

    init {
        ItemObject_MembersInjector.injectModelFactory(this, appComponent().modelFactoryProvider.get())
    }

    @SerializedName("titre")
    lateinit var title: String

    @SerializedName("date")
    lateinit var date: Date

    @SerializedName("subhead")
    lateinit var subhead: Subhead

    @SerializedName("media")
    lateinit var media: Media

    @SerializedName("paragraphs")
    var paragraphs: List<Paragraph> = listOf()

    /** The header image, the title, the info line, then one item per paragraph. */
    val models: List<ArticleDetailItem>
        get() = listOf(media.getModel(), HeadingDetailItem(title), modelFactory.buildInfoModel(date, subhead.elements)) +
            paragraphs.map { it.getModel() }
}
