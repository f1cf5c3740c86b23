/*
 * Turns each non-null article list from LiveData into RecyclerView updates. The first time, it
 * builds an ArticleAdapter with stable ids, attaches it, and adds a Glide scroll preloader. Later,
 * it runs a Myers diff inline against the previous list, matching items only by title through
 * ArticleDiffCallback. It collects the matching runs as diagonals and reads per-item statuses from
 * DiffResult. It then walks the diagonals from the end, reporting removals, insertions, moves and
 * changes through a batching callback. Both paths then store the list in the shared
 * currentArticles holder and swap the progress bar for the list.
 */
package com.draronex.websiterss.ui.home

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback
import app.diff.CenteredArray
import app.diff.Diagonal
import app.diff.DiagonalComparator
import app.diff.DiffResult
import app.diff.PostponedUpdate
import app.diff.Range
import app.diff.Snake
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.draronex.websiterss.article.ArticleFormatter
import java.util.ArrayDeque
import java.util.Collections
import kotlin.jvm.internal.Ref

/**
 * The two Ref holders are shared with the creator: writes to their element fields here are visible
 * to any code holding the same Ref.
 */
internal class ArticleListObserver(
    private val activity: MainActivity,
    private val currentArticles: Ref.ObjectRef<List<ArticleFormatter>>,
    private val preloadSizeProvider: Ref.ObjectRef<ViewPreloadSizeProvider<ArticleFormatter>?>
) : Observer<List<ArticleFormatter>?> {

    /**
     * A null list is ignored completely, so the progress bar stays up until a non-null list
     * arrives.
     */
    override fun onChanged(articles: List<ArticleFormatter>?) {
        if (articles != null) {
            // The diff needs both an adapter and a non-empty previous list. Otherwise the
            // first-load branch below builds a new adapter instead.
            if (activity.viewAdapter != null && currentArticles.element.size != 0) { // existing data updated through a diff
                val comparison = ArticleDiffCallback(currentArticles.element, articles)
                val oldSize = comparison.oldList.size
                val newSize = comparison.newList.size
                val diagonals = ArrayList<Diagonal>()
                val stack = ArrayList<Range>()
                stack.add(Range(oldSize, newSize))
                val max = (oldSize + newSize + 1) / 2 * 2 + 1
                val forward = CenteredArray(max)
                val backward = CenteredArray(max)
                // Ranges that yield no snake are kept here and reused as left halves at the split
                // below, instead of allocating a new Range.
                val rangePool = ArrayList<Range>()
                // Myers diff: split ranges around the middle snake until none is left
                while (!stack.isEmpty()) {
                    // Pops the last pushed range. Since the right half is pushed after the left,
                    // it is searched first; the diagonals are sorted afterwards, so this order
                    // doesn't reach the output.
                    val range = stack.removeAt(stack.size - 1)
                    var snake: Snake? = null
                    val rangeOldSize = range.oldListEnd - range.oldListStart
                    // If either side of the range is empty, no snake is searched and the range
                    // drops into the pool. Its items are all removals or insertions, reported
                    // later from the statuses.
                    if (rangeOldSize >= 1) {
                        val rangeNewSize = range.newListEnd - range.newListStart
                        if (rangeNewSize >= 1) {
                            // Half of the largest possible edit count, rounded up; e.g. old 3, new
                            // 4 gives (4+3+1)/2 = 4 rounds.
                            val maxStep = (rangeNewSize + rangeOldSize + 1) / 2
                            // Seeding diagonal 1 lets step 0 at k = 0 take the "else" branch and
                            // start at oldListStart (forward) or oldListEnd (backward).
                            forward.data[forward.mid + 1] = range.oldListStart
                            backward.data[backward.mid + 1] = range.oldListEnd
                            search@ for (step in 0 until maxStep) {
                                // forward pass
                                val checkInForward = Math.abs(range.oldListEnd - range.oldListStart - (range.newListEnd - range.newListStart)) % 2 == 1
                                val delta = range.oldListEnd - range.oldListStart - (range.newListEnd - range.newListStart)
                                var k = -step
                                while (k <= step) {
                                    val startX: Int
                                    var x: Int
                                    // Extends from whichever neighbouring diagonal reached
                                    // further: from k-1 by stepping right (x+1, a removal) or from
                                    // k+1 by stepping down (same x, an insertion).
                                    if (k != -step && (k == step || forward.get(k + 1) <= forward.get(k - 1))) {
                                        startX = forward.get(k - 1)
                                        x = startX + 1
                                    } else {
                                        startX = forward.get(k + 1)
                                        x = startX
                                    }
                                    // From k = (x - oldListStart) - (y - newListStart).
                                    var y = x - range.oldListStart + range.newListStart - k
                                    // After a down step the snake begins one row above the current
                                    // y. At step 0 there was no edit, so the start is the current
                                    // point.
                                    val startY = if (step != 0 && x == startX) y - 1 else y
                                    // Follows equal titles diagonally as far as they run.
                                    while (x < range.oldListEnd && y < range.newListEnd && comparison.isSameTitleAt(x, y)) {
                                        x++
                                        y++
                                    }
                                    forward.data[forward.mid + k] = x
                                    if (checkInForward) {
                                        // Maps forward diagonal k onto backward numbering. The
                                        // backward pass has finished only step-1 rounds, so only
                                        // diagonals within ±(step-1) hold data. Reaching x or
                                        // beyond means the paths overlap.
                                        val backwardK = delta - k
                                        if (backwardK >= -step + 1 && backwardK <= step - 1 && backward.get(backwardK) <= x) {
                                            val found = Snake()
                                            found.startX = startX
                                            found.startY = startY
                                            found.endX = x
                                            found.endY = y
                                            found.reverse = false
                                            snake = found
                                            break@search
                                        }
                                    }
                                    k += 2
                                }
                                // backward pass
                                val backwardDelta = range.oldListEnd - range.oldListStart - (range.newListEnd - range.newListStart)
                                val checkInBackward = backwardDelta % 2 == 0
                                k = -step
                                while (k <= step) {
                                    val startX: Int
                                    var x: Int
                                    // Mirror of the forward choice: prefer the neighbour that
                                    // reached further left, stepping left from k-1 or straight
                                    // from k+1.
                                    if (k != -step && (k == step || backward.get(k + 1) >= backward.get(k - 1))) {
                                        startX = backward.get(k - 1)
                                        x = startX - 1
                                    } else {
                                        startX = backward.get(k + 1)
                                        x = startX
                                    }
                                    // Backward diagonals are measured from the range ends, so y is
                                    // derived from the distance of x to oldListEnd.
                                    var y = range.newListEnd - (range.oldListEnd - x - k)
                                    val startY = if (step != 0 && x == startX) y + 1 else y
                                    // Backward x and y point one past the items being compared,
                                    // hence x-1 and y-1.
                                    while (x > range.oldListStart && y > range.newListStart && comparison.isSameTitleAt(x - 1, y - 1)) {
                                        x--
                                        y--
                                    }
                                    backward.data[backward.mid + k] = x
                                    if (checkInBackward) {
                                        val forwardK = backwardDelta - k
                                        // Forward has already completed this round, so diagonals
                                        // within ±step are valid, and reaching x or beyond means
                                        // overlap.
                                        if (forwardK >= -step && forwardK <= step && forward.get(forwardK) >= x) {
                                            val found = Snake()
                                            // A reverse snake runs from where the backward walk
                                            // stopped up to where this step began.
                                            found.startX = x
                                            found.startY = y
                                            found.endX = startX
                                            found.endY = startY
                                            found.reverse = true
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
                        // Only snakes containing at least one matching pair become diagonals; the
                        // run length is the smaller of the two extents.
                        if (Math.min(snake.endX - snake.startX, snake.endY - snake.startY) > 0) {
                            val yDiff = snake.endY - snake.startY
                            val xDiff = snake.endX - snake.startX
                            val diagonal: Diagonal
                            // Unequal extents mean one edit step is included. Reverse snakes put
                            // it at the end, so the start stays. Forward snakes put it first, so
                            // the start shifts by one in y (insertion) or x (removal). E.g.
                            // forward start (2,3), end (4,6): yDiff 3 > xDiff 2, giving a diagonal
                            // at (2,4) of size 2.
                            if (yDiff != xDiff) {
                                if (snake.reverse) {
                                    diagonal = Diagonal(snake.startX, snake.startY, Math.min(snake.endX - snake.startX, snake.endY - snake.startY))
                                } else if (yDiff > xDiff) {
                                    diagonal = Diagonal(snake.startX, snake.startY + 1, Math.min(snake.endX - snake.startX, snake.endY - snake.startY))
                                } else {
                                    diagonal = Diagonal(snake.startX + 1, snake.startY, Math.min(snake.endX - snake.startX, snake.endY - snake.startY))
                                }
                            } else {
                                diagonal = Diagonal(snake.startX, snake.startY, xDiff)
                            }
                            diagonals.add(diagonal)
                        }
                        // Splits the range around the snake: the left part ends at the snake
                        // start, and the same range object is narrowed to begin at the snake end.
                        // Both parts are pushed, so every gap is searched again.
                        val left = if (rangePool.isEmpty()) Range() else rangePool.removeAt(rangePool.size - 1)
                        left.oldListStart = range.oldListStart
                        left.newListStart = range.newListStart
                        left.oldListEnd = snake.startX
                        left.newListEnd = snake.startY
                        stack.add(left)
                        range.oldListStart = snake.endX
                        range.newListStart = snake.endY
                        stack.add(range)
                    } else {
                        rangePool.add(range)
                    }
                }
                // Diagonals arrive in stack order. The dispatch loop below indexes them from the
                // last entry down, pairing each one with the gap after it.
                Collections.sort(diagonals, DiagonalComparator.INSTANCE)
                val diff = DiffResult(comparison, diagonals, forward.data, backward.data)
                // dispatch the diff to the adapter in batches
                activity.viewAdapter!!.articles = articles
                val adapterCallback = AdapterListUpdateCallback(activity.viewAdapter!!)
                // Consecutive events of the same kind are merged here. The dispatchLastEvent call
                // at the end sends the final pending one, which would otherwise never reach the
                // adapter.
                val batchingCallback = BatchingListUpdateCallback(adapterCallback)
                val postponedUpdates = ArrayDeque<PostponedUpdate>()
                // Walking from the list end backwards keeps every earlier position valid while
                // items change behind it. currentListSize tracks the adapter's size as events are
                // applied.
                var diagonalIndex = diagonals.size - 1
                var currentListSize = diff.oldListSize
                var posNew = diff.newListSize
                var posOld = currentListSize
                while (diagonalIndex >= 0) {
                    val diagonal = diagonals[diagonalIndex]
                    val endX = diagonal.x + diagonal.size
                    val endY = diagonal.size + diagonal.y
                    // Old items between this diagonal's end and the previous posOld have no match,
                    // so each is either removed or moved elsewhere.
                    while (posOld > endX) {
                        posOld--
                        val status = diff.oldItemStatuses[posOld]
                        // Entries flagged MOVED have a partner whose position is status shr
                        // OFFSET. They are reported as moves, not as removals.
                        if ((status and DiffResult.MOVED) != 0) {
                            val update = DiffResult.getPostponedUpdate(postponedUpdates, status shr DiffResult.OFFSET, false)
                            if (update != null) {
                                // Postponed positions are stored as distances from the end and
                                // converted back to an index here; e.g. size 10 with stored 2
                                // gives index 7.
                                val updatedNewPos = currentListSize - update.currentPos - 1
                                batchingCallback.onMoved(posOld, updatedNewPos)
                                if ((status and DiffResult.MOVED_CHANGED) != 0) {
                                    batchingCallback.onChanged(updatedNewPos, 1, null)
                                }
                            } else {
                                // The partner has not been reached yet. The slot is recorded as a
                                // distance from the end, which stays correct while earlier items
                                // are inserted or removed.
                                postponedUpdates.add(PostponedUpdate(posOld, currentListSize - posOld - 1, true))
                            }
                        } else {
                            batchingCallback.onRemoved(posOld, 1)
                            currentListSize--
                        }
                    }
                    while (posNew > endY) {
                        posNew--
                        val status = diff.newItemStatuses[posNew]
                        if ((status and DiffResult.MOVED) != 0) {
                            val update = DiffResult.getPostponedUpdate(postponedUpdates, status shr DiffResult.OFFSET, true)
                            if (update == null) {
                                // The old partner lies earlier and is not processed yet, so the
                                // insertion point is remembered as a distance from the end.
                                postponedUpdates.add(PostponedUpdate(posNew, currentListSize - posOld, false))
                            } else {
                                // The old item recorded earlier is moved to posOld, the point
                                // where new items in this gap are placed.
                                batchingCallback.onMoved(currentListSize - update.currentPos - 1, posOld)
                                if ((status and DiffResult.MOVED_CHANGED) != 0) {
                                    batchingCallback.onChanged(posOld, 1, null)
                                }
                            }
                        } else {
                            // Insertions land at posOld, because everything after it has already
                            // been brought into the new order.
                            batchingCallback.onInserted(posOld, 1)
                            currentListSize++
                        }
                    }
                    // Jumps to the start of this diagonal. Its items keep their positions, so only
                    // the change flags below need reporting.
                    posOld = diagonal.x
                    var position = posOld
                    for (index in 0 until diagonal.size) {
                        // Entries inside a matching run whose low bits equal CHANGED matched by title
                        // but still get a change notification.
                        if ((diff.oldItemStatuses[position] and DiffResult.MASK) == DiffResult.CHANGED) {
                            batchingCallback.onChanged(position, 1, null)
                        }
                        position++
                    }
                    // Continues with the previous diagonal; the next gap in the new list ends
                    // where this diagonal starts.
                    diagonalIndex--
                    posNew = diagonal.y
                }
                batchingCallback.dispatchLastEvent()
            } else { // first loading
                val clickListener = ArticleClickHandler(activity)
                activity.viewAdapter = ArticleAdapter(articles, clickListener)
                val adapter = activity.viewAdapter!!
                // stable ids can only be enabled before any observer is registered
                if (adapter.hasObservers()) {
                    throw IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.")
                }
                adapter.setHasStableIds(true)
                activity.binding.articleList.setAdapter(activity.viewAdapter!!)
                // Preload next items
                preloadSizeProvider.element = ViewPreloadSizeProvider()
                val requestManager = Glide.with(activity)
                // The last argument is Glide's maximum preload count: how many items beyond the
                // visible ones get their images requested ahead of scrolling.
                val preloader = RecyclerViewPreloader<ArticleFormatter>(requestManager, activity.viewAdapter!!, preloadSizeProvider.element!!, 10)
                activity.binding.articleList.addOnScrollListener(preloader)
            }
            // Saved in both branches so the next list is diffed against this one.
            currentArticles.element = articles
            activity.binding.progressBar.visibility = View.GONE
            activity.binding.articleList.setVisibility(View.VISIBLE)
        }
    }

}
