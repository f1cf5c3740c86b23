/*
 * Shared base type; the adapter casts every holder to it before binding.
 */
package com.draronex.websiterss.ui.articledetail

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ArticleDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
