package app.article

import androidx.databinding.s_2 as ViewDataBinding

/** A row of the article list whose binding shows the item as it is (header, related, comment, more, input). */
class ArticleGenericViewHolder(binding: ViewDataBinding) : BaseArticleViewHolder(binding)
