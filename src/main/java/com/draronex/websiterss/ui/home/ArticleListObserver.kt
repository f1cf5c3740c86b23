package com.draronex.websiterss.ui.home

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.h0_2
import androidx.recyclerview.widget.RecyclerView
import c0.l_2
import com.draronex.websiterss.article.ArticleFormatter
import java.util.ArrayDeque
import java.util.Collections
import kotlin.jvm.internal.Ref
import u0.m_2
import u0.o_2
import u0.p_2
import u0.q_2
import u0.r_2
import u0.u_2
import v1.h_2

internal class ArticleListObserver(
    private val activity: MainActivity,
    private val currentArticles: Ref.ObjectRef<List<ArticleFormatter>>,
    private val preloadSizeProvider: Ref.ObjectRef<h_2?>
) : h0_2<List<ArticleFormatter>?> {

    override fun a(articles: List<ArticleFormatter>?) {
        val main: MainActivity = activity
        val oldArticles: Ref.ObjectRef<List<ArticleFormatter>> = currentArticles
        val itemSize: Ref.ObjectRef<h_2?> = preloadSizeProvider
        if (articles != null) {
            // An empty previous list takes the first-loading branch even when an adapter exists,
            // replacing it rather than diffing.
            if (main.viewAdapter != null && oldArticles.element.size != 0) { // existing data updated through a diff
                val comparison = ArticleDiffCallback(oldArticles.element, articles)
                val oldSize = comparison.oldList.size
                val newSize = comparison.newList.size
                val diagonals = ArrayList<u0.n>()
                val stack = ArrayList<q_2>()
                stack.add(q_2(oldSize, newSize))
                // Rounds the combined size up to even and adds one. For example, 3 old and 4 new
                // items give (8 / 2) * 2 + 1 = 9 slots per direction.
                val max = (oldSize + newSize + 1) / 2 * 2 + 1
                val forward = m_2(max)
                val backward = m_2(max)
                val rangePool = ArrayList<q_2>()
                // Myers diff: split ranges around the middle snake until none is left
                while (!stack.isEmpty()) {
                    // Ranges are taken last-in first-out. A split pushes the left part first, so
                    // the right part is processed next.
                    val range = stack.removeAt(stack.size - 1)
                    var snake: r_2? = null
                    val rangeOldSize = range.b - range.a
                    if (rangeOldSize >= 1) {
                        val rangeNewSize = range.d - range.c
                        if (rangeNewSize >= 1) {
                            // A middle snake is always found within half the summed range lengths.
                            // For example, 3 and 4 give (7 + 1) / 2 = 4 steps.
                            val maxStep = (rangeNewSize + rangeOldSize + 1) / 2
                            forward.c[forward.b + 1] = range.a
                            backward.c[backward.b + 1] = range.b
                            search@ for (step in 0 until maxStep) {
                                // forward pass
                                val checkInForward = Math.abs(range.b - range.a - (range.d - range.c)) % 2 == 1
                                val delta = range.b - range.a - (range.d - range.c)
                                var k = -step
                                while (k <= step) {
                                    val startX: Int
                                    var x: Int
                                    // Continues from whichever neighbouring diagonal reaches
                                    // further. Taking k - 1 adds one x, and taking k + 1 keeps x
                                    // and adds one y.
                                    if (k != -step && (k == step || forward.a(k + 1) <= forward.a(k - 1))) {
                                        startX = forward.a(k - 1)
                                        x = startX + 1
                                    } else {
                                        startX = forward.a(k + 1)
                                        x = startX
                                    }
                                    var y = x - range.a + range.c - k
                                    // startY marks where the edit step began, so the snake's start
                                    // includes the one non-diagonal move.
                                    val startY = if (step != 0 && x == startX) y - 1 else y
                                    // Items count as equal only by title, so two articles sharing
                                    // a title are matched even if their links differ.
                                    while (x < range.b && y < range.d && comparison.isSameTitleAt(x, y)) {
                                        x++
                                        y++
                                    }
                                    forward.c[forward.b + k] = x
                                    if (checkInForward) {
                                        val backwardK = delta - k
                                        // The forward path has crossed the backward path on the
                                        // mirrored diagonal, so this snake splits the range.
                                        if (backwardK >= -step + 1 && backwardK <= step - 1 && backward.a(backwardK) <= x) {
                                            val found = r_2()
                                            found.a = startX
                                            found.b = startY
                                            found.c = x
                                            found.d = y
                                            found.e = false
                                            snake = found
                                            break@search
                                        }
                                    }
                                    k += 2
                                }
                                // backward pass
                                val backwardDelta = range.b - range.a - (range.d - range.c)
                                val checkInBackward = backwardDelta % 2 == 0
                                k = -step
                                while (k <= step) {
                                    val startX: Int
                                    var x: Int
                                    if (k != -step && (k == step || backward.a(k + 1) >= backward.a(k - 1))) {
                                        startX = backward.a(k - 1)
                                        x = startX - 1
                                    } else {
                                        startX = backward.a(k + 1)
                                        x = startX
                                    }
                                    var y = range.d - (range.b - x - k)
                                    val startY = if (step != 0 && x == startX) y + 1 else y
                                    // Mirrors the forward slide, comparing the items just before x
                                    // and y while moving toward the range start.
                                    while (x > range.a && y > range.c && comparison.isSameTitleAt(x - 1, y - 1)) {
                                        x--
                                        y--
                                    }
                                    backward.c[backward.b + k] = x
                                    if (checkInBackward) {
                                        val forwardK = backwardDelta - k
                                        if (forwardK >= -step && forwardK <= step && forward.a(forwardK) >= x) {
                                            val found = r_2()
                                            found.a = x
                                            found.b = y
                                            found.c = startX
                                            found.d = startY
                                            found.e = true
                                            snake = found
                                            break@search
                                        }
                                    }
                                    k += 2
                                }
                            }
                        }
                    }
                    if (snake != null) {
                        // A snake with no matching run in both lists adds no diagonal but still
                        // splits the range.
                        if (Math.min(snake.c - snake.a, snake.d - snake.b) > 0) {
                            val yDiff = snake.d - snake.b
                            val xDiff = snake.c - snake.a
                            val diagonal: u0.n
                            // Unequal spans mean the snake starts with one insertion or deletion.
                            // That step is skipped so the diagonal covers only matches.
                            if (yDiff != xDiff) {
                                if (snake.e) {
                                    diagonal = u0.n(snake.a, snake.b, Math.min(snake.c - snake.a, snake.d - snake.b))
                                } else if (yDiff > xDiff) {
                                    diagonal = u0.n(snake.a, snake.b + 1, Math.min(snake.c - snake.a, snake.d - snake.b))
                                } else {
                                    diagonal = u0.n(snake.a + 1, snake.b, Math.min(snake.c - snake.a, snake.d - snake.b))
                                }
                            } else {
                                diagonal = u0.n(snake.a, snake.b, xDiff)
                            }
                            diagonals.add(diagonal)
                        }
                        // Retired ranges are reused to avoid allocating one per split.
                        val left = if (rangePool.isEmpty()) q_2() else rangePool.removeAt(rangePool.size - 1)
                        left.a = range.a
                        left.c = range.c
                        left.b = snake.a
                        left.d = snake.b
                        stack.add(left)
                        // The same range object is narrowed to the part after the snake and pushed
                        // again.
                        range.a = snake.c
                        range.c = snake.d
                        stack.add(range)
                    } else {
                        // No snake means one side is empty. The range needs no more splitting and
                        // is kept for reuse.
                        rangePool.add(range)
                    }
                }
                Collections.sort(diagonals, app.diff.m_2.m)
                val diff = o_2(comparison, diagonals, forward.c, backward.c)
                // dispatch the diff to the adapter in batches
                main.viewAdapter!!.articles = articles
                val adapterCallback = l_2(main.viewAdapter!!)
                val batchingCallback: u0.c_2 = if ((adapterCallback as Any) is u0.c_2) (adapterCallback as Any) as u0.c_2 else u0.c_2(adapterCallback)
                val postponedUpdates = ArrayDeque<p_2>()
                // Diagonals are walked from last to first, so notifications at higher positions
                // never shift positions still to be reported.
                var diagonalIndex = diagonals.size - 1
                var currentListSize = diff.d
                var posNew = diff.e
                var posOld = currentListSize
                while (diagonalIndex >= 0) {
                    val diagonal = diagonals[diagonalIndex]
                    val endX = diagonal.a + diagonal.c
                    val endY = diagonal.c + diagonal.b
                    while (posOld > endX) {
                        posOld--
                        val status = diff.a[posOld]
                        // Entries flagged with 0xc bits have a partner whose position is status
                        // shr 4. They are reported as moves, not as removals.
                        if ((status and 0xc) != 0) {
                            val update = o_2.a(postponedUpdates, status shr 4, false)
                            if (update != null) {
                                // Converts the partner's postponed position, counted from the end,
                                // back to an index in the current list size.
                                val updatedNewPos = currentListSize - update.b - 1
                                batchingCallback.d(posOld, updatedNewPos)
                                if ((status and 4) != 0) {
                                    batchingCallback.e(updatedNewPos, 1, null)
                                }
                            } else {
                                // The partner is not reached yet, so the move is deferred and
                                // stored with its distance from the list end.
                                postponedUpdates.add(p_2(posOld, currentListSize - posOld - 1, true))
                            }
                        } else {
                            // A plain removal shrinks the list, so later positions are computed
                            // against the new size.
                            batchingCallback.b(posOld, 1)
                            currentListSize--
                        }
                    }
                    while (posNew > endY) {
                        posNew--
                        val status = diff.b[posNew]
                        if ((status and 0xc) != 0) {
                            val update = o_2.a(postponedUpdates, status shr 4, true)
                            if (update == null) {
                                postponedUpdates.add(p_2(posNew, currentListSize - posOld, false))
                            } else {
                                batchingCallback.d(currentListSize - update.b - 1, posOld)
                                if ((status and 4) != 0) {
                                    batchingCallback.e(posOld, 1, null)
                                }
                            }
                        } else {
                            // A plain insertion is reported at posOld because the walk has already
                            // passed all higher positions.
                            batchingCallback.c(posOld, 1)
                            currentListSize++
                        }
                    }
                    posOld = diagonal.a
                    var position = posOld
                    for (index in 0 until diagonal.c) {
                        // Entries inside a matching run whose low bits equal 2 matched by title
                        // but still get a change notification.
                        if ((diff.a[position] and 0xf) == 2) {
                            batchingCallback.e(position, 1, null)
                        }
                        position++
                    }
                    diagonalIndex--
                    posNew = diagonal.b
                }
                // Flushes the last batched notification, which the batching callback may still be
                // holding.
                batchingCallback.a()
            } else { // first loading
                val clickListener = ArticleClickHandler(main)
                main.viewAdapter = ArticleAdapter(articles, clickListener)
                val adapter = main.viewAdapter!!
                // stable ids can only be enabled before any observer is registered
                if (adapter.a.a()) {
                    throw IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.")
                }
                adapter.b = true
                (main.binding.d as RecyclerView).setAdapter(main.viewAdapter!!)
                // Preload next items
                itemSize.element = h_2()
                val sizeProvider = b1.c_2.c(main).b(main) as a2.c_2
                val preloader = u_2<ArticleFormatter>(sizeProvider, main.viewAdapter!!, itemSize.element!!)
                (main.binding.d as RecyclerView).addOnScrollListener(preloader)
            }
            // Kept so the next emission diffs against this list.
            oldArticles.element = articles
            (main.binding.f as ProgressBar).visibility = View.GONE
            (main.binding.d as RecyclerView).setVisibility(View.VISIBLE)
        }
    }

}
