/*
 * Robolectric tests for an episode's comment popup. Each test logs in, seeds comments straight
 * through DramaManager with post, opens the popup with openComments, and drives its rows by clicks
 * and long clicks. It then checks both the rendered rows and what serverComments fetches back.
 * Because rows waits for an exact adapter count before reading texts, every rows assertion is also
 * a wait for the asynchronous load. Seeding under one login and viewing under another is how tests
 * tell another user's comments from the viewer's own.
 */
package com.belbedor.cgx.player

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.CommentItem
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.server
import com.belbedor.cgx.ui.main.dialog.CommentInputPopup
import com.belbedor.cgx.ui.main.dialog.CommentPopup
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.viewmodel.drama.DramaManager
import com.belbedor.cgx.waitUntil
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlayerCommentTest {

    /**
     * Blocks on the flow's first emission so seeding finishes before the UI opens; the !! turns a
     * missing result into a NullPointerException at the seeding step.
     */
    private fun post(episodeId: Long, content: String, parentId: Long? = null): CommentItem =
        runBlocking { DramaManager().publishEpisodeComment(episodeId, content, parentId).first() }.data!!

    /**
     * Fetches page 0 with size 10 of top-level comments, with replies nested inside each; the
     * empty and single() checks below rely on fewer than ten existing.
     */
    private fun serverComments(episodeId: Long) =
        runBlocking { DramaManager().getEpisodeComments(episodeId, 0, 10).first() }.data!!.content

    /** The detail screen with the episode's comment popup opened as the page's comment button opens it. */
    private fun openComments(episodeId: Long): CommentPopup {
        // Drama "3" is opened whatever the episode; the comments shown are keyed by the dramaId
        // set on the popup before show.
        val a = openDetail("3")
        return XPopup.Builder(a).asCustom(CommentPopup(a).apply { dramaId = episodeId }).also { it.show() }
    }

    private fun CommentPopup.list() = findViewById<RecyclerView>(R.id.rv_comment_list)

    private fun CommentPopup.row(i: Int) = list().item(i)

    /** The texts of the list's rows, once it holds [n] rows. */
    private fun CommentPopup.rows(n: Int): List<String> {
        // Waits for an exact count, not a minimum, so rows(0) confirms the list has emptied, as
        // deletesOwnComment uses it.
        waitUntil { list().adapter!!.itemCount == n }
        // Comment, reply and expand-more rows each carry a different text view; the first one
        // found supplies the text, so the list mixes all three in adapter order.
        return (0 until n).map { i ->
            val v = row(i)
            (v.findViewById<TextView?>(R.id.tv_comment_content) ?: v.findViewById(R.id.tv_reply_content) ?: v.findViewById(R.id.tv_expand_more)).text.toString()
        }
    }

    @Test
    fun readsCommentsAndExpandsMoreReplies() {
        loginAs("13900002001")
        // Five replies under one root: the popup shows the root, the first three replies, then a
        // footer for the other two (5 - 3 = 2), hence five rows.
        val root = post(301, "开头就很精彩")
        (1..5).forEach { post(301, "回复$it", root.id) }
        loginAs("13900002002")
        val popup = openComments(301)
        assertEquals(listOf("开头就很精彩", "回复1", "回复2", "回复3", "————展开更多2条————"), popup.rows(5))
        // The header counts top-level comments only, so one root with five replies reads as one.
        assertEquals("1条评论", popup.findViewById<TextView>(R.id.tv_comment_count).text.toString())
        // Row 4 is the footer; clicking it swaps the footer for the two hidden replies, growing
        // the list from 5 to 6 rows.
        popup.row(4).findViewById<View>(R.id.tv_expand_more).performClick()
        assertEquals(listOf("开头就很精彩", "回复1", "回复2", "回复3", "回复4", "回复5"), popup.rows(6))
    }

    @Test
    fun postsACommentAndAReplyToIt() {
        loginAs("13900002003")
        val popup = openComments(302)
        popup.findViewById<View>(R.id.ll_input_bar).performClick()
        send("太好看了")
        assertEquals(listOf("太好看了"), popup.rows(1))
        // Tapping a row's reply button before send makes the next text a reply to that comment,
        // shown beneath it.
        popup.row(0).findViewById<View>(R.id.tv_comment_reply_btn).performClick()
        send("同意")
        assertEquals(listOf("太好看了", "同意"), popup.rows(2))
        // The server confirms the link: the one top-level comment holds exactly one reply whose
        // parentId is the root's id.
        val root = serverComments(302).single()
        assertEquals(root.id, root.replies.single().parentId)
    }

    @Test
    fun likesAComment() {
        loginAs("13900002004")
        // Posted by one user and liked by another, so the count starts at zero and must reach one.
        post(303, "好剧")
        loginAs("13900002005")
        val popup = openComments(303)
        popup.rows(1)
        popup.row(0).findViewById<View>(R.id.ll_comment_like).performClick()
        // Waits on the icon's selected state before reading the count, since the like is applied
        // asynchronously.
        waitUntil { popup.row(0).findViewById<View>(R.id.iv_comment_like).isSelected }
        assertEquals("1", popup.row(0).findViewById<TextView>(R.id.tv_comment_like_count).text.toString())
        assertTrue(serverComments(303).single().isLiked)
    }

    @Test
    fun deletesOwnComment() {
        loginAs("13900002006")
        // The same user posts and views, so the long-press menu includes deletion.
        post(304, "写错了")
        val popup = openComments(304)
        popup.rows(1)
        popup.row(0).performLongClick()
        latestPopup().clickText("删除")
        // Deletion is asynchronous; rows(0) waits for the adapter to empty.
        popup.rows(0)
        assertTrue(serverComments(304).isEmpty())
    }

    @Test
    fun onlyOwnCommentsOfferDelete() {
        loginAs("13900002007")
        post(305, "别人的评论")
        loginAs("13900002008")
        // The viewer's newer comment is listed first, above the other user's.
        post(305, "我的评论")
        val popup = openComments(305)
        assertEquals(listOf("我的评论", "别人的评论"), popup.rows(2))
        popup.row(0).performLongClick()
        // Own comment: delete and report, in that order; another user's comment: report only.
        assertEquals(listOf("删除", "举报"), latestPopup().texts().map { it.text.toString() })
        // The first menu is closed so the second long press opens a fresh one to read.
        ShadowDialog.getLatestDialog().dismiss()
        popup.row(1).performLongClick()
        assertEquals(listOf("举报"), latestPopup().texts().map { it.text.toString() })
    }

    @Test
    fun reportsAComment() {
        loginAs("13900002009")
        val other = post(306, "广告")
        loginAs("13900002010")
        val popup = openComments(306)
        popup.rows(1)
        popup.row(0).performLongClick()
        latestPopup().clickText("举报")
        // Picking report shows a ReportBottomSheet; for a comment its image list stays hidden.
        val sheet = ShadowDialog.getLatestDialog() as ReportBottomSheet
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.rv_report_images).visibility)
        // Row index 7 is stored as reasonType 8, one above the index.
        sheet.findViewById<RecyclerView>(R.id.rv_report_types).item(7).performClick() // 其它
        sheet.findViewById<View>(R.id.tv_report_submit).performClick()
        // The server's report list is read only once the sheet has closed after submitting.
        waitUntil { !sheet.isShowing }
        val report = server.reports().last()
        assertEquals(3, report["targetType"]); assertEquals(other.id, report["targetId"]); assertEquals(8L, report["reasonType"])
    }

    @Test
    fun blankCommentIsNotSent() {
        loginAs("13900002011")
        val popup = openComments(307)
        popup.findViewById<View>(R.id.ll_input_bar).performClick()
        val input = latestPopup() as CommentInputPopup
        // Whitespace-only text counts as blank: the input popup stays shown, nothing reaches the
        // server and the list stays empty.
        send("   ")
        waitUntil { true }
        assertTrue(input.isShow)
        assertTrue(serverComments(307).isEmpty())
        assertEquals(0, popup.list().adapter!!.itemCount)
    }
}
