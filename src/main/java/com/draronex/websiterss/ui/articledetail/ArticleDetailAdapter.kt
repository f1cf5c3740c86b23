/*
 * Renders an article's detail screen as a RecyclerView list of mixed content blocks.
 * getItemViewType maps each ArticleDetailItem in items to an integer code. onCreateViewHolder
 * turns that code into a holder and an inflated layout. onBindViewHolder then branches on the
 * holder's class and casts the item back to the matching model, so all three methods must agree on
 * the same pairs. Binding also writes to views outside the list: it sets the collapsing toolbar's
 * title and loads the header image.
 */
package com.draronex.websiterss.ui.articledetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.draronex.websiterss.R
import com.draronex.websiterss.appComponent
import com.draronex.websiterss.article.ArticleUtil
import com.draronex.websiterss.ui.articledetail.model.ArticleDetailItem
import com.draronex.websiterss.ui.articledetail.model.ChapoModel
import com.draronex.websiterss.ui.articledetail.model.CitationModel
import com.draronex.websiterss.ui.articledetail.model.CommentModel
import com.draronex.websiterss.ui.articledetail.model.DigitModel
import com.draronex.websiterss.ui.articledetail.model.EmbedModel
import com.draronex.websiterss.ui.articledetail.model.EmptyModel
import com.draronex.websiterss.ui.articledetail.model.FocusModel
import com.draronex.websiterss.ui.articledetail.model.InfoModel
import com.draronex.websiterss.ui.articledetail.model.NoteModel
import com.draronex.websiterss.ui.articledetail.model.ParagraphModel
import com.draronex.websiterss.ui.articledetail.model.SiteLinkModel
import com.draronex.websiterss.ui.articledetail.model.TitleImageModel
import com.draronex.websiterss.ui.articledetail.model.TitleModel
import com.draronex.websiterss.ui.articledetail.model.TwitterModel
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The activity, header image and toolbar layout are held for the adapter's lifetime; title and
 * title-image rows write into the last two when bound.
 */
class ArticleDetailAdapter(
    context: ArticleDetailActivity,
    internal val headerImage: ImageView,
    internal val toolbarLayout: CollapsingToolbarLayout
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used both for inflating rows and as the Glide load context.
     */
    internal val context: Context = context
    /**
     * The single source for count, view type and binding; whoever changes it must also call the
     * matching RecyclerView notify method.
     */
    internal val items = ArrayList<ArticleDetailItem>()
    lateinit var util: ArticleUtil

    init {
        // Resolved once at construction.
        util = appComponent().utilProvider.get()
    }

    /**
     * Tests the item's class in turn and returns its code; an item of any other class throws, with
     * its position in the message.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType: Int
        val item = items[position]

        if (item is ParagraphModel) {
            viewType = 0
        } else if (item is ChapoModel) {
            viewType = 1
        } else if (item is EmbedModel) {
            viewType = 3
        } else if (item is DigitModel) {
            viewType = 4
        } else if (item is CitationModel) {
            viewType = 5
        } else if (item is NoteModel) {
            viewType = 6
        } else if (item is FocusModel) {
            viewType = 7
        } else if (item is TwitterModel) {
            viewType = 8
        } else if (item is TitleModel) {
            viewType = 9
        } else if (item is InfoModel) {
            viewType = 10
        } else if (item is TitleImageModel) {
            viewType = 11
        } else if (item is CommentModel) {
            viewType = 12
        } else if (item is SiteLinkModel) {
            viewType = 13
        } else if (item is EmptyModel) {
            // EmptyModel is tested last but takes code 2, which onCreateViewHolder pairs with
            // BlankViewHolder.
            viewType = 2
        } else {
            throw IllegalArgumentException("Invalid type of data $position")
        }

        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created must extend ArticleDetailViewHolder, or this cast throws before any
        // branch runs.
        val viewHolder = holder as ArticleDetailViewHolder
        val item = items[position]
        if (viewHolder is ParagraphViewHolder) {
            // The holder class picked in onCreateViewHolder decides the cast, so a mismatched code
            // pair surfaces here as a ClassCastException.
            val paragraphModel = item as ParagraphModel
            val title = paragraphModel.title
            // Paragraph, chapo, focus and twitter content pass through util.stripAnchorTags before
            // HTML parsing; digit, citation, note and author fields are parsed as given.
            viewHolder.paragraphTitle.text = HtmlCompat.fromHtml(
                util.stripAnchorTags(title), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            val content = paragraphModel.content
            viewHolder.paragraphContent.text = HtmlCompat.fromHtml(
                util.stripAnchorTags(content), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Both branches are needed because holders are recycled: a holder hidden for an
            // untitled paragraph would otherwise stay hidden when it is reused for a titled one.
            if (title.isEmpty()) {
                viewHolder.paragraphTitle.visibility = View.GONE
            } else {
                viewHolder.paragraphTitle.visibility = View.VISIBLE
            }
        } else if (viewHolder is ChapoViewHolder) {
            val chapoModel = item as ChapoModel
            val chapoContent = chapoModel.content
            viewHolder.chapoContent.text = HtmlCompat.fromHtml(
                util.stripAnchorTags(chapoContent), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else if (viewHolder is EmbedViewHolder) {
            val embedModel = item as EmbedModel
        } else if (viewHolder is DigitViewHolder) {
            val digitModel = item as DigitModel
            // The digit title is set as plain text, not parsed as HTML.
            viewHolder.digitTitle.text = digitModel.title
            val content = digitModel.content
            viewHolder.digitContent.text = HtmlCompat.fromHtml(
                content, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else if (viewHolder is CitationViewHolder) {
            val citationModel = item as CitationModel
            val content = citationModel.content
            viewHolder.citationContent.text = HtmlCompat.fromHtml(
                content, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            val caption = citationModel.caption
            val fromHtml = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_COMPACT)
            viewHolder.citationCaption.text = fromHtml
            // Visibility is reset both ways for the same recycling reason as the paragraph title.
            if (caption.isEmpty()) {
                viewHolder.citationCaption.visibility = View.GONE
            } else {
                viewHolder.citationCaption.visibility = View.VISIBLE
            }
        } else if (viewHolder is NoteViewHolder) {
            val noteModel = item as NoteModel
            // Player and rating are joined before parsing, for example "Team: 7", so any markup in
            // either part is rendered.
            viewHolder.notePlayer.text = HtmlCompat.fromHtml(
                noteModel.player + ": " + noteModel.rating,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            val content = noteModel.content
            viewHolder.noteContent.text = HtmlCompat.fromHtml(
                content, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else if (viewHolder is FocusViewHolder) {
            val focusModel = item as FocusModel
            val focusContent = focusModel.content
            viewHolder.focusContent.text = HtmlCompat.fromHtml(
                util.stripAnchorTags(focusContent),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else if (viewHolder is TwitterViewHolder) {
            val twitterModel = item as TwitterModel
            val content = twitterModel.content
            viewHolder.twitterContent.text = HtmlCompat.fromHtml(
                util.stripAnchorTags(content),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            val author = twitterModel.author
            viewHolder.twitterAuthor.text = HtmlCompat.fromHtml(
                author,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // A new listener is attached on every bind, replacing whatever listener a recycled
            // holder carried, so a click acts on the tweet now shown.
            val listener = ArticleClickListener(twitterModel, 1, this)
            viewHolder.twitterButton.setOnClickListener(listener)
        } else if (viewHolder is TitleViewHolder) {
            val titleModel = item as TitleModel
            val text = titleModel.text
            viewHolder.articleDetailTitle.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
            // The toolbar gets the raw string while the row shows the parsed form, and it only
            // updates when this row is bound.
            viewHolder.adapter.toolbarLayout.title = text
        } else if (viewHolder is ArticleInfoViewHolder) {
            val infoModel = item as InfoModel
            val pubDate = infoModel.pubDate
            // A new formatter is built on each bind and keeps only the 24-hour time; an instant at
            // 13:05 UTC in winter shows as "14:05" in the Paris zone.
            val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("Europe/Paris")
            val date = sdf.format(pubDate)
            viewHolder.articleDetailDate.text = HtmlCompat.fromHtml(date, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // A null infoText becomes an empty string, so the row shows blank text.
            val categories = infoModel.infoText.orEmpty()
            viewHolder.articleDetailCategories.text = HtmlCompat.fromHtml(
                categories,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        } else if (viewHolder is ListenerViewHolder) {
            // This row's own view is the empty layout (see code 11 in onCreateViewHolder); only
            // the header image changes.
            val titleImageModel = item as TitleImageModel
            val url = titleImageModel.text
            // The title image is shown in the collapsing toolbar header, not in the list row
            Glide.with(context).load(url).centerCrop().into(headerImage)
        } else if (viewHolder is CommentViewHolder) {
            val commentModel = item as CommentModel
            val date = commentModel.date
            val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("Europe/Paris")
            val pubDate = sdf.format(date)
            // For an author "reader" posting at 09:30 this yields "<b>reader</b> • 09:30",
            // rendered with the name in bold.
            val authorAndDate = "<b>" + commentModel.authorName + "</b>" + " \u2022 " + pubDate
            val authorDateText = HtmlCompat.fromHtml(
                authorAndDate, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // Comment text is set as plain text, not parsed as HTML.
            viewHolder.commentText.text = commentModel.text
            viewHolder.commentAuthorDate.text = authorDateText
            // Fresh params are built on every bind, so a reused holder drops the margin from the
            // comment it showed before.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // The margin is 30 px per level of indentation (CommentBlock.likes holds the level), so
            // a reply's reply gets a 60 px left margin.
            params.leftMargin = 10 * 3 * commentModel.likes
            viewHolder.itemView.layoutParams = params
        } else if (viewHolder is BlankViewHolder) {
            val emptyModel = item as EmptyModel
        } else if (viewHolder is OpenLinkViewHolder) {
            val siteLinkModel = item as SiteLinkModel
            // As with tweets, each bind attaches a new listener for the current link item.
            val listener = ArticleClickListener(siteLinkModel, 0, viewHolder.adapter)
            viewHolder.articleOpenLink.setOnClickListener(listener)
        } else {
            // Reached for a holder of any class not listed above.
            throw IllegalArgumentException()
        }
    }

    /**
     * Each code must match the one getItemViewType assigns to the model that the bind branch casts
     * to. Inflating with attachToRoot false lets RecyclerView attach the row itself. Some holders
     * receive this adapter and some receive only the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> ParagraphViewHolder(this, inflater.inflate(R.layout.article_detail_paragraph_item, parent, false))
            1 -> ChapoViewHolder(this, inflater.inflate(R.layout.article_detail_chapo_item, parent, false))
            2 -> BlankViewHolder(inflater.inflate(R.layout.article_detail_empty_item, parent, false))
            3 -> EmbedViewHolder(inflater.inflate(R.layout.article_detail_embed_item, parent, false))
            4 -> DigitViewHolder(inflater.inflate(R.layout.article_detail_digit_item, parent, false))
            5 -> CitationViewHolder(inflater.inflate(R.layout.article_detail_citation_item, parent, false))
            6 -> NoteViewHolder(inflater.inflate(R.layout.article_detail_note_item, parent, false))
            7 -> FocusViewHolder(this, inflater.inflate(R.layout.article_detail_focus_item, parent, false))
            8 -> TwitterViewHolder(this, inflater.inflate(R.layout.article_detail_twitter_item, parent, false))
            9 -> TitleViewHolder(this, inflater.inflate(R.layout.article_detail_title_item, parent, false))
            10 -> ArticleInfoViewHolder(this, inflater.inflate(R.layout.article_detail_info_item, parent, false))
            // The title image row reuses the empty layout, because its picture goes to the header
            // image.
            11 -> ListenerViewHolder(this, inflater.inflate(R.layout.article_detail_empty_item, parent, false))
            12 -> CommentViewHolder(this, inflater.inflate(R.layout.article_detail_comment, parent, false))
            13 -> OpenLinkViewHolder(this, inflater.inflate(R.layout.article_detail_site_link, parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Count always equals the current size of items.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
