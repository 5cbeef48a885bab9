/*
 * Robolectric tests of the drama review flow, run against the app's real API. Helpers log users in
 * and post play records and ratings straight through `api`. Robolectric then builds the detail
 * page, review list and review editor, and the tests click through them, polling with waitUntil
 * until each asynchronous answer lands. What the screens show is checked against what the server
 * returns from summary and serverReviews. The tests use distinct phone numbers and drama ids, so
 * ratings posted in one test do not change the counts another test expects.
 */
package com.belbedor.cgx.theater

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.PlaybackRecordRequest
import com.belbedor.cgx.data.main.RatingCreateRequest
import com.belbedor.cgx.databinding.ActivityDramaReviewBinding
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.player.openDetail
import com.belbedor.cgx.player.shownSheet
import com.belbedor.cgx.ui.main.activity.DramaDetailPageActivity
import com.belbedor.cgx.ui.main.activity.DramaReviewActivity
import com.belbedor.cgx.ui.main.activity.DramaReviewListActivity
import com.belbedor.cgx.ui.main.dialog.ReportBottomSheet
import com.belbedor.cgx.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DramaReviewTest {

    /** A play record of [seconds] on the drama's first episode for the logged-in user, as the player posts it. */
    private fun watch(dramaId: Long, seconds: Int) = runBlocking {
        // The user id is read from the stored key_userId, so the record belongs to whoever was
        // last logged in. The episode id is derived as dramaId * 100 + 1 (drama 4 gives 401).
        // Duration and progress are both set to seconds.
        api.savePlaybackRecord(PlaybackRecordRequest(SPUtils.getInstance().getString("key_userId"), dramaId, dramaId * 100 + 1,
            durationSeconds = seconds, progressSeconds = seconds))
    }

    /**
     * Logs in, watches 130 seconds (past the 120 seconds that noReviewBeforeTwoMinutes shows is
     * required), then posts the rating directly, bypassing the editor. The phone stays logged in
     * afterwards.
     */
    private fun reviewer(phone: String, dramaId: Long, stars: Long, text: String) {
        loginAs(phone)
        watch(dramaId, 130)
        runBlocking { api.createRating(dramaId, RatingCreateRequest(text, stars)) }
    }

    /**
     * The `!!` makes the test fail with a NullPointerException if the response carries no data.
     */
    private fun summary(dramaId: Long) = runBlocking { api.getDramaRatings(dramaId.toString()) }.data!!

    /**
     * Only page 0 with 20 items is fetched, so this list never holds more than 20 reviews. Tests
     * that compare against the screen rely on this cap.
     */
    private fun serverReviews(dramaId: Long) = runBlocking { api.getDramaReviews(dramaId.toString(), 0, 20, null) }.data!!.content

    /**
     * The list takes the drama id as a String under extra_drama_id, while the editor below takes
     * it as a Long under dramaId.
     */
    private fun reviewList(dramaId: Long) = Robolectric.buildActivity(DramaReviewListActivity::class.java,
        Intent().putExtra("extra_drama_id", dramaId.toString())).setup().get()

    private fun editor(dramaId: Long) = Robolectric.buildActivity(DramaReviewActivity::class.java,
        Intent().putExtra("dramaId", dramaId).putExtra("dramaTitle", "剧")).setup().get()

    private val DramaReviewActivity.b get() = getBinding() as ActivityDramaReviewBinding

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Picks the first reason in the report sheet now showing and submits it. */
    private fun submitLatestReport(): ReportBottomSheet {
        // The cast fails if the latest dialog is not a report sheet, so a report must have been
        // opened just before this call.
        val sheet = ShadowDialog.getLatestDialog() as ReportBottomSheet
        sheet.binding.rvReportTypes.row(0).performClick()
        sheet.binding.tvReportSubmit.performClick()
        // Returning at all means the server accepted the report, since the success toast is
        // awaited first.
        waitUntil { ShadowToast.getTextOfLatestToast() == "举报提交成功" }
        return sheet
    }

    /** The player screen's title opens the episode sheet, whose header opens the drama's detail page. */
    @Test
    fun detailPageFromThePlayerShowsInfoRatingFavouriteMoreAndAllReviews() {
        // One user posts a review so drama 2 has at least one. A second user, who has not watched,
        // then views the page; that is why the watch prompt is expected.
        reviewer("17707070001", 2, 4, "好看")
        loginAs("17707070002")
        val player = openDetail("2")
        player.binding.tvTitle.performClick()
        player.shownSheet().binding.llHeader.performClick()
        // The detail page is built from the intent the episode sheet's header started, not from a
        // hand-made intent.
        val a = Robolectric.buildActivity(DramaDetailPageActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()
        // The expected hot score, rating count and average all come from this single server read.
        val s = summary(2)
        waitUntil { a.binding.tvTitle.text == "重生之锦绣医妃" && a.binding.rvReviews.adapter!!.itemCount > 0 }
        assertEquals("全6集 · 热度值${s.drama!!.hotScore}", a.binding.tvInfo.text.toString())
        assertEquals("剧评·${s.ratingCount}", a.binding.tvReviewHeader.text.toString())
        // The pill shows the average doubled, with one decimal: an average of 4.0 is shown as
        // "8.0分".
        assertEquals(String.format("%.1f分", s.averageRating * 2), (a.binding.llTagPills.getChildAt(0) as TextView).text.toString())
        assertEquals("看2分钟参与评分", a.binding.tvWatchPrompt.text.toString())

        a.binding.flFavoriteBtn.performClick()
        // The label is checked right after the click, before the server is awaited on the next
        // line, so it must change without waiting for the server.
        assertEquals("已收藏", a.binding.tvFavoriteText.text.toString())
        waitUntil { summary(2).drama!!.isFavorited }
        a.binding.flFavoriteBtn.performClick()
        waitUntil { !summary(2).drama!!.isFavorited }

        a.binding.ivMore.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.row_report).performClick()
        val sheet = submitLatestReport()
        // The report raised from the detail page targets the drama itself, with id 2.
        assertEquals(ReportBottomSheet.ReportTarget.DRAMA to 2L, sheet.target to sheet.dramaId)
        a.binding.tvAllReviews.performClick()
        val list = Robolectric.buildActivity(DramaReviewListActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        // A row with tv_content is a review row rather than the empty view.
        waitUntil { list.binding.recyclerView.row(0).findViewById<TextView>(R.id.tv_content) != null }
    }

    @Test
    fun reviewsPageAndLikeToggles() {
        // i from 10 to 20 gives 11 reviewers, phones 17707070110 to 17707070120, with stars 1 + i
        // % 5 (i = 10 gives 1, i = 14 gives 5). The last one posted is 评20.
        for (i in 10..20) reviewer("177070701$i", 6, 1 + i % 5L, "评$i")
        loginAs("17707070130")
        val a = reviewList(6)
        val rv = a.binding.recyclerView
        val total = serverReviews(6).size
        // The first page shows 10 rows, and the newest review (评20) comes first.
        waitUntil { rv.adapter!!.itemCount == 10 }
        assertEquals("评20", rv.row(0).text(R.id.tv_content))
        assertTrue(a.binding.refreshLayout.pull())
        // Loading more should show everything the server holds, capped at the 20 that
        // serverReviews can see.
        waitUntil { rv.adapter!!.itemCount == minOf(total, 20) }

        // Waits for a new ratingResult object (identity, not equality), so an answer equal to the
        // previous one still ends the wait.
        val toggle = { // a tap, then the app's answer to it
            val before = a.viewModel.ratingResult.value
            rv.row(0).findViewById<View>(R.id.ll_like_area).performClick()
            waitUntil { a.viewModel.ratingResult.value !== before }
        }
        toggle()
        // Server index 0 and row 0 are expected to be the same review, since both lists start with
        // the newest.
        assertTrue(serverReviews(6)[0].let { it.isLiked && it.likeCount == 1L })
        assertEquals("1", rv.row(0).text(R.id.tv_like_count))
        toggle()
        assertTrue(serverReviews(6)[0].let { !it.isLiked && it.likeCount == 0L })
        assertEquals("0", rv.row(0).text(R.id.tv_like_count))
    }

    @Test
    fun ownReviewIsDeletedOthersAreReported() {
        reviewer("17707070201", 5, 3, "别人的")
        // The second reviewer stays logged in. Row 0 is therefore the viewer's own newest review,
        // and row 1 belongs to someone else.
        reviewer("17707070202", 5, 5, "我的")
        val rv = reviewList(5).binding.recyclerView
        val before = serverReviews(5).size
        waitUntil { rv.adapter!!.itemCount == minOf(before, 10) }
        // Opens the row's menu and taps item 0. For another user's review that item reports it;
        // for the viewer's own review it deletes it, as the checks below show.
        val more = { row: Int -> rv.row(row).findViewById<View>(R.id.iv_more).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0) }
        more(1)
        assertEquals(ReportBottomSheet.ReportTarget.RATING, submitLatestReport().target)
        more(0)
        waitUntil { rv.adapter!!.itemCount == minOf(before - 1, 10) }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals("别人的", rv.row(0).text(R.id.tv_content))
        // Filtering to these two texts keeps any other reviews of drama 5 out of the comparison.
        assertEquals(listOf("别人的"), serverReviews(5).map { it.content }.filter { it == "我的" || it == "别人的" })
    }

    /** The review list's write button; returns the list and what it started (null: nothing). */
    private fun writeFromList(dramaId: Long): Pair<DramaReviewListActivity, Intent?> {
        val list = reviewList(dramaId)
        // The write button is clicked only after the list's dramaRatings has loaded.
        waitUntil { list.viewModel.dramaRatings.value != null }
        list.binding.btnWriteReview.performClick()
        // nextStartedActivity is null when the click started nothing.
        return list to shadowOf(list).nextStartedActivity
    }

    @Test
    fun writeReviewWithStarsAndText() {
        loginAs("17707070301")
        // 125 seconds is past the 120-second threshold, so the write button opens the editor.
        watch(4, 125)
        val (list, next) = writeFromList(4)
        val e = Robolectric.buildActivity(DramaReviewActivity::class.java, next).setup().get()
        e.b.mrbRating.rating = 4f
        e.b.etReviewContent.setText("节奏紧凑")
        e.findViewById<View>(R.id.public_tv_right_btn).performClick()
        // The editor finishes itself once the submit succeeds.
        waitUntil { e.isFinishing }
        // The star value is stored as entered (4), not doubled as the detail page displays it.
        assertEquals(4 to "节奏紧凑", summary(4).userReview!!.let { it.rating to it.content })
        // Until the list's refresh answers, row 0 is its empty view (no tv_content).
        waitUntil { list.binding.recyclerView.row(0).findViewById<TextView>(R.id.tv_content)?.text?.toString() == "节奏紧凑" }
    }

    @Test
    fun noReviewBeforeTwoMinutes() {
        loginAs("17707070401")
        // 119 seconds is one short of 120, so no editor starts and only the toast appears.
        watch(7, 119)
        assertNull(writeFromList(7).second)
        assertEquals("请观看短剧", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun draftIsRestoredPerDrama() {
        val first = editor(1)
        first.b.mrbRating.rating = 3f
        first.b.etReviewContent.setText("写了一半")
        // Backing out with unsaved input shows a dialog; choosing save stores the draft and closes
        // the editor.
        first.findViewById<View>(R.id.public_iv_back).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save).performClick()
        assertTrue(first.isFinishing)

        val again = editor(1)
        assertEquals(3f to "写了一半", again.b.mrbRating.rating to again.b.etReviewContent.text.toString())
        val other = editor(3)
        // Drama 3 opens blank, so drafts are kept per drama id, not shared.
        assertEquals(0f to "", other.b.mrbRating.rating to other.b.etReviewContent.text.toString())
    }
}
