package com.draronex.websiterss.ui.articledetail.model

// The names ArticleDetailAdapter gives the detail items.
typealias ParagraphModel = HeadlineBlock
typealias ChapoModel = TextBlock
typealias DigitModel = TitledTextBlock
typealias CitationModel = ImageBlock
typealias NoteModel = PlayerRatingBlock
typealias FocusModel = SummaryBlock
typealias TwitterModel = MediaDetailItem
typealias TitleModel = HeadingDetailItem
typealias InfoModel = PublicationInfoBlock
typealias TitleImageModel = TextDetailItem
typealias CommentModel = CommentBlock
typealias SiteLinkModel = LinkBlock
typealias EmptyModel = EmptyDetailItem

/** An embedded post other than a tweet. */
class EmbedModel : ArticleDetailItem
