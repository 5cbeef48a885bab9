/*
 * Drives the Mine tab of the main screen under Robolectric against the test server. Each test logs
 * in its own account and seeds plays, favourites or likes through the drama API. It then starts
 * the app through splash and main and opens the Mine fragment. The private helpers reach into the
 * fragment's nested child fragments to find the list for a tab and history pill. waitUntil polls
 * until the asynchronous results reach an adapter before anything is asserted. Deletions are
 * checked on screen and again against what the server returns afterwards.
 */
package com.belbedor.cgx.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.belbedor.cgx.R
import com.belbedor.cgx.data.main.PlaybackRecordRequest
import com.belbedor.cgx.loginAs
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.fragment.MineFragment
import com.belbedor.cgx.v.mine.fragment.MineSubTabFragment
import com.belbedor.cgx.v.splash.activity.SplashActivity
import com.belbedor.cgx.viewmodel.drama.DramaApi
import com.belbedor.cgx.waitUntil
import com.blankj.utilcode.util.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A getter rather than a stored value, so every use calls NetworkApi.a again; nothing is cached in
 * this file.
 */
internal val dramaApi get() = NetworkApi.a(DramaApi::class.java)

/** App start as the user sees it: splash, then main; a stored login is used. */
internal fun startMain(): MainActivity {
    // The agreement flag is stored first so the splash activity finds it already set when it
    // starts.
    SPUtils.getInstance().put("key_agree_service_data", true)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // Main is built from the intent splash started, so any extras splash put on it reach
    // MainActivity as in a real launch.
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}

internal fun MainActivity.openMine(): MineFragment {
    // Tapping the bottom bar entry adds the fragment under tag "f2". The wait lasts until it is
    // resumed, not just added, so its views and view model exist when the caller uses them.
    findViewById<View>(R.id.ll_my).performClick()
    waitUntil { supportFragmentManager.findFragmentByTag("f2")?.isResumed == true }
    // The cast throws if whatever sits under "f2" is not a MineFragment.
    return supportFragmentManager.findFragmentByTag("f2") as MineFragment
}

internal fun RecyclerView.clickItem(position: Int) {
    // A view holder exists only once the adapter has data and a layout pass has placed that
    // position. The !! after the wait relies on that.
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /** The list of [tab] (0 history, 1 favourites, 2 likes) and history [pill] (0 all, 1 finished, 2 unfinished). */
    private fun MineFragment.list(tab: Int, pill: Int = 0) = childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<MineSubTabFragment>()
        .first { it.arguments!!.getInt("extra_tab_type") == tab && it.arguments!!.getInt("extra_sub_tab") == pill }

    /**
     * Each item is keyed by its episode id when it has one, else by its drama id. Likes therefore
     * give episode ids such as 101, and a favourite of drama 5 gives 5L.
     */
    private fun MineFragment.shows(tab: Int, pill: Int = 0) = list(tab, pill).adapter.items.map { it.episodeId ?: it.dramaId }

    /**
     * The drama id is the episode id divided by 100, e.g. episode 502 belongs to drama 5. The
     * record says 30 of 30 seconds were watched, and completion is sent as 1 or 0.
     */
    private fun play(uid: String, episodeId: Long, completed: Boolean) = runBlocking {
        dramaApi.savePlaybackRecord(PlaybackRecordRequest(uid, episodeId / 100, episodeId, isCompleted = if (completed) 1 else 0,
            durationSeconds = 30, progressSeconds = 30))
    }

    @Test
    fun historyListsAllFinishedAndUnfinished() {
        // Each test logs in a number of its own, so records seeded by one test do not show up in
        // another's lists.
        val uid = loginAs("13800008001")
        val main = startMain()
        // the player page on show reports its own play: leave that drama out
        waitUntil { runBlocking { dramaApi.getUserPlayRecords(uid, 0, 10, "all") }.data?.content?.isNotEmpty() == true }
        // The drama ids already played are read back so that the two seeded dramas can be picked
        // from the others.
        val playing = runBlocking { dramaApi.getUserPlayRecords(uid, 0, 10, "all") }.data!!.content!!.map { it.dramaID }
        // Takes the first two ids from 1 to 7 that are not already played, e.g. with drama 1
        // playing, done is 2 and open is 3. The destructuring needs at least two to remain.
        val (done, open) = (1L..7L).filter { it !in playing }.take(2)
        // done * 100 + 1 is that drama's episode 1, matching play's id / 100 rule. It is saved as
        // finished and the other as unfinished.
        play(uid, done * 100 + 1, true)
        play(uid, open * 100 + 2, false)
        val mine = main.openMine()
        // The all list may hold more than the two seeded dramas, so only containment is checked
        // here.
        waitUntil { mine.list(0).adapter.items.map { it.dramaId }.containsAll(listOf(done, open)) }
        // The pill row belongs to the history sub-page under tag "f0"; requireView throws if that
        // page has no view yet.
        val pills = mine.childFragmentManager.findFragmentByTag("f0")!!.requireView()
        pills.findViewById<View>(R.id.tv_pill_completed).performClick()
        // The finished list is compared whole: done must be its only entry.
        waitUntil { mine.list(0, 1).adapter.items.map { it.dramaId } == listOf(done) }
        pills.findViewById<View>(R.id.tv_pill_uncompleted).performClick()
        waitUntil { mine.list(0, 2).adapter.items.isNotEmpty() }
        val unfinished = mine.list(0, 2).adapter.items.map { it.dramaId }
        // Membership rather than equality is checked, so other unfinished records in the list do
        // not fail the test.
        assertEquals(true, open in unfinished && done !in unfinished)
    }

    @Test
    fun favouritesListOpensTheDrama() {
        val uid = loginAs("13800008002")
        // The favourites are set in the order 2 then 5, and the list below expects 5 then 2,
        // newest first.
        runBlocking { dramaApi.setDramaFavorite(2, uid, true); dramaApi.setDramaFavorite(5, uid, true) }
        val main = startMain()
        val mine = main.openMine()
        mine.binding.tvTabFavorites.performClick()
        waitUntil { mine.shows(1) == listOf(5L, 2L) }
        val rv = mine.list(1).binding.rvGrid
        // Position 1 is drama 2 in that order, so the detail intent must carry "2" as a string
        // extra.
        rv.clickItem(1)
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(DramaDetailActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("extra_drama_id"))
    }

    @Test
    fun likesListPagesOnLoadMore() {
        val uid = loginAs("13800008003")
        // Seven dramas of four episodes give 28 ids: 101 to 104, 201 to 204 and so on. take(23)
        // keeps all of dramas 1 to 5 plus 601, 602 and 603.
        val liked = (1L..7L).flatMap { d -> (1L..4L).map { d * 100 + it } }.take(23)
        runBlocking { liked.forEach { dramaApi.setEpisodeLike(it, uid, true) } }
        val mine = startMain().openMine()
        mine.binding.tvTabLikes.performClick()
        // The first page shows 21 of the 23 likes; the other two arrive only on load more.
        waitUntil { mine.shows(2).size == 21 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the refresh animation ends
        // autoLoadMore reports whether it started loading, so true means the list accepted a
        // request for the next page.
        assertEquals(true, mine.list(2).binding.refreshLayout.autoLoadMore())
        // Each poll moves the main looper on by 100 ms so the load-more callbacks run while the
        // test waits.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); mine.shows(2).size == 23 }
        // Likes come back newest first, so the whole list is the seeded order reversed: 603, 602,
        // 601, 504 and on.
        assertEquals(liked.reversed(), mine.shows(2))
    }

    @Test
    fun searchFindsOwnFavouritesAndLikesAndOpensAHit() {
        val uid = loginAs("13800008004")
        // Dramas 3 and 1 are favourited and episode 302 is liked. The keyword below must match
        // drama 3 and its episode, but not drama 1.
        runBlocking { dramaApi.setDramaFavorite(3, uid, true); dramaApi.setDramaFavorite(1, uid, true); dramaApi.setEpisodeLike(302, uid, true) }
        val main = startMain()
        val mine = main.openMine()
        val b = mine.binding
        b.ivSearch.performClick()
        assertEquals(View.VISIBLE, b.llSearchBar.visibility)
        b.etSearchInput.setText("战神")
        b.etSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Search first answers for the history tab. The result's type field tells which tab's
        // answer arrived, so each tab switch waits for its own type.
        waitUntil { mine.viewModel.searchResult.value?.data?.type == "history" }
        b.tvSearchTabFavorite.performClick()
        waitUntil { mine.viewModel.searchResult.value?.data?.type == "favorite" }
        assertEquals(listOf(3L), mine.searchAdapter.items.map { it.dramaId })
        b.tvSearchTabLiked.performClick()
        waitUntil { mine.viewModel.searchResult.value?.data?.type == "liked" }
        assertEquals(listOf(302L), mine.searchAdapter.items.map { it.episodeId })
        // The hit is episode 302, yet the detail screen opens by its drama id "3".
        b.rvSearchResults.clickItem(0)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(DramaDetailActivity::class.java.name, next.component!!.className)
        assertEquals("3", next.getStringExtra("extra_drama_id"))
    }

    @Test
    fun emptyKeywordIsNotSearched() {
        loginAs("13800008005")
        val mine = startMain().openMine()
        val b = mine.binding
        b.ivSearch.performClick()
        // Input made only of whitespace must count as empty.
        b.etSearchInput.setText("   ")
        b.etSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The real sleep gives background work time to start, and idle then runs what it posted to
        // the main looper. A search, if one were sent, would therefore have set searchResult
        // before the null check.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNull(mine.viewModel.searchResult.value)
        assertEquals(View.VISIBLE, b.tvSearchHint.visibility)
    }

    @Test
    fun editModeHidesTabBarAndRemovesSelectedLikesInABatch() {
        val uid = loginAs("13800008006")
        // Two likes on different dramas, episodes 101 and 202.
        runBlocking { dramaApi.setEpisodeLike(101, uid, true); dramaApi.setEpisodeLike(202, uid, true) }
        val main = startMain()
        val mine = main.openMine()
        val b = mine.binding
        b.tvTabLikes.performClick()
        waitUntil { mine.shows(2).size == 2 }
        b.tvEdit.performClick()
        // Edit mode hides the bottom tab bar, which lives in MainActivity's binding rather than
        // the fragment's.
        assertEquals(View.GONE, main.binding.llTab.visibility)
        assertEquals(View.VISIBLE, b.llDeleteBar.visibility)
        b.tvSelectAll.performClick()
        assertEquals(2, mine.viewModel.selectedCount.value)
        // Tapping the delete bar removes every selected item. The wait covers the server round
        // trip and the return from edit mode.
        b.llDeleteBar.performClick()
        waitUntil { mine.viewModel.editMode.value == false && mine.shows(2).isEmpty() }
        assertEquals(View.VISIBLE, main.binding.llTab.visibility)
        // The server count is checked too, so the removal has to reach the server and not just the
        // adapter.
        assertEquals(0L, runBlocking { dramaApi.getLikedEpisodes(uid, 0, 10) }.data!!.totalElements)
    }

    @Test
    fun batchRemoveOnlyRemovesTheSelectedItemsOfTheListOnShow() {
        val uid = loginAs("13800008007")
        // Three favourites and one like; the like must survive a delete done on the favourites
        // tab.
        runBlocking { (1L..3L).forEach { dramaApi.setDramaFavorite(it, uid, true) }; dramaApi.setEpisodeLike(101, uid, true) }
        val main = startMain()
        val mine = main.openMine()
        mine.binding.tvTabFavorites.performClick()
        waitUntil { mine.shows(1) == listOf(3L, 2L, 1L) }
        mine.binding.tvEdit.performClick()
        val rv = mine.list(1).binding.rvGrid
        // Positions 0 and 2 are dramas 3 and 1 in newest-first order, which leaves drama 2.
        rv.clickItem(0)
        rv.clickItem(2)
        assertEquals(2, mine.viewModel.selectedCount.value)
        mine.binding.llDeleteBar.performClick()
        waitUntil { mine.shows(1) == listOf(2L) }
        assertEquals(listOf(2L), runBlocking { dramaApi.getFavoritedDramas(uid, 0, 10) }.data!!.content!!.map { it.dramaID })
        // The like on episode 101 stays, because only the list on show takes part in the batch.
        assertEquals(1L, runBlocking { dramaApi.getLikedEpisodes(uid, 0, 10) }.data!!.totalElements)
    }
}
