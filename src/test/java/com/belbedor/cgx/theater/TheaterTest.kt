/*
 * Shared Robolectric helpers and tests for the Theater tab. The internal api, pump, pull and row
 * helpers are also used by DramaReviewTest. Each test starts with theater(), which builds
 * MainActivity and opens the tab. open() then takes the next activity started from that
 * MainActivity, checks its class and builds it. The tests cover paging and refresh, the
 * option-group filter, search, and the new-drama list. Expected ids come from the server's popular
 * list.
 */
package com.belbedor.cgx.theater

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.belbedor.cgx.net.NetworkApi
import com.belbedor.cgx.ui.main.activity.DramaDetailActivity
import com.belbedor.cgx.ui.main.activity.MainActivity
import com.belbedor.cgx.ui.main.activity.NewDramaRecommendActivity
import com.belbedor.cgx.ui.main.activity.SearchActivity
import com.belbedor.cgx.ui.main.activity.TheaterFilterActivity
import com.belbedor.cgx.ui.main.fragment.TheaterFragment
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.viewmodel.drama.DramaApi
import com.belbedor.cgx.viewmodel.drama.DramaViewModel
import com.belbedor.cgx.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Every read calls NetworkApi.a again with DramaApi, rather than keeping one instance.
 */
internal val api get() = NetworkApi.a(DramaApi::class.java)

/** Lets the refresh layout's animations run (they need the clock to move). */
internal fun pump() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Pulls the footer up (or the header down); false when the layout refuses, e.g. with no more data. */
internal fun SmartRefreshLayout.pull(refresh: Boolean = false): Boolean =
    pump().let { if (refresh) autoRefresh() else autoLoadMore() }.also { pump() }

internal fun RecyclerView.row(position: Int): View {
    // Waits until the position is laid out and bound, because the view holder is null before then.
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class TheaterTest {

    /**
     * Set by theater(); open() and assertOpensDetail(main, …) need theater() to have run first.
     */
    private lateinit var main: MainActivity

    /** The Theater tab clicked on the main screen; [pageSize] is set on its Paging before the first load. */
    private fun theater(pageSize: Int? = null): TheaterFragment {
        // The agreement flag is stored before the activity is built.
        SPUtils.getInstance().put("key_agree_service_data", true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.supportFragmentManager.findFragmentByTag("f1") != null }
        val f = main.supportFragmentManager.findFragmentByTag("f1") as TheaterFragment
        // The field is set through reflection before the tab click on the next step. The click
        // starts the first load, so the fragment fetches pages of this size.
        if (pageSize != null) (TheaterFragment::class.java.getDeclaredField("paging")
            .apply { isAccessible = true }.get(f) as Paging<*>).pageSize = pageSize
        main.binding.llDrama.performClick()
        return f
    }

    private fun <A : Activity> open(cls: Class<A>): A {
        val next = shadowOf(main).nextStartedActivity
        // The class is asserted first, so a wrong screen fails here rather than inside
        // buildActivity.
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    /**
     * Page 0 with 100 items is taken as the full popular list, in the order the Theater list is
     * expected to show.
     */
    private fun popularIds() = runBlocking { api.getPopularDramas(0, 100) }.data!!.content.map { it.id }

    private fun assertOpensDetail(from: Activity, rv: RecyclerView, position: Int, dramaId: Long) {
        rv.row(position).performClick()
        val next: Intent = shadowOf(from).nextStartedActivity
        assertEquals(DramaDetailActivity::class.java.name, next.component!!.className)
        // The detail screen receives the drama id as a String.
        assertEquals(dramaId.toString(), next.getStringExtra("extra_drama_id"))
    }

    /**
     * A set, so these checks ignore order and duplicates.
     */
    private fun titles(a: TheaterFilterActivity) = a.adapter.items.map { it.title }.toSet()

    @Test
    fun theaterPagesRefreshesAndOpensDrama() {
        // Pages of 3: the list grows 3, 6, then reaches the full list. This assumes the server
        // holds more than 6 popular dramas.
        val f = theater(pageSize = 3)
        val all = popularIds()
        waitUntil { f.adapter.items.size == 3 }
        assertTrue(f.binding.refreshLayout.pull())
        waitUntil { f.adapter.items.size == 6 }
        assertTrue(f.binding.refreshLayout.pull())
        waitUntil { f.adapter.items.size == all.size }
        assertEquals(all, f.adapter.items.map { it.id })
        // Once everything is loaded, the layout refuses another load-more, so pull returns false.
        assertFalse(f.binding.refreshLayout.pull())
        assertTrue(f.binding.refreshLayout.pull(refresh = true))
        // A refresh goes back to a single first page of 3.
        waitUntil { f.adapter.items.size == 3 }
        assertOpensDetail(main, f.binding.recyclerView, 1, all[1])
    }

    private fun filterScreen(): TheaterFilterActivity {
        theater().binding.llFilter.performClick()
        return open(TheaterFilterActivity::class.java).also { a ->
            waitUntil { a.binding.llFilterContainer.childCount == 7 && a.adapter.items.size == 7 }
        }
    }

    /** Clicks the tag labelled [label] in the row of [param]. */
    private fun TheaterFilterActivity.choose(param: String, label: String) {
        // The row index is taken from the position of param in filterGroups, so the container's
        // children must follow that order.
        val row = binding.llFilterContainer.getChildAt(filterGroups.indexOfFirst { it.param == param }) as ViewGroup
        val tags = (row.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        (0 until tags.childCount).map { tags.getChildAt(it) as TextView }.first { it.text == label }.performClick()
    }

    @Test
    fun filterByOptionGroupsAndOpenDrama() {
        val a = filterScreen()
        a.choose("theme", "悬疑")
        waitUntil { titles(a) == setOf("迷雾追凶", "民国往事") }
        // Choices in different groups combine: the 悬疑 theme gives two dramas, and adding the 民国
        // setting leaves one, with id 5.
        a.choose("setting", "民国")
        waitUntil { titles(a) == setOf("民国往事") }
        assertOpensDetail(a, a.binding.recyclerView, 0, 5)
    }

    @Test
    fun allOptionSendsNoFilterValue() {
        val a = filterScreen()
        a.choose("form", "动漫剧")
        waitUntil { titles(a) == setOf("星海少年", "校园恋习生") }
        a.choose("theme", "甜宠")
        waitUntil { titles(a) == setOf("校园恋习生") }
        // Choosing a group's "all" tag drops that group's filter. With only the 甜宠 theme left, the
        // list widens to two dramas.
        a.choose("form", "全部类型")
        waitUntil { titles(a) == setOf("闪婚总裁的秘密", "校园恋习生") }
        a.choose("theme", "全部题材")
        waitUntil { a.adapter.items.size == 7 }
    }

    private fun searchScreen(): SearchActivity {
        theater().binding.clSearch.performClick()
        return open(SearchActivity::class.java)
    }

    @Test
    fun searchByTitleAndOpenResult() {
        val a = searchScreen()
        a.binding.etSearch.setText("归来")
        a.binding.tvSearch.performClick()
        waitUntil { a.adapter.items.map { it.title } == listOf("战神归来") }
        assertOpensDetail(a, a.binding.recyclerView, 0, 3)
    }

    @Test
    fun blankKeywordIsNotSearched() {
        val a = searchScreen()
        a.binding.etSearch.setText("   ")
        a.binding.tvSearch.performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // Gives any asynchronous search time to run before checking that none was made.
        Thread.sleep(300); pump()
        // A null searchResults means the blank keyword never reached the search.
        assertNull(ViewModelProvider(a)[DramaViewModel::class.java].searchResults.value)
    }

    @Test
    fun newDramaRecommendationsListAndOpen() {
        theater().binding.llNewDrama.performClick()
        val a = open(NewDramaRecommendActivity::class.java)
        val all = popularIds()
        // The new-drama list is expected to match the popular list exactly, in the same order.
        waitUntil { a.adapter.items.map { it.id } == all }
        assertOpensDetail(a, a.binding.recyclerView, 2, all[2])
    }
}
