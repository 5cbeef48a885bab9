/*
 * Shows one tab of a paged three-column drama grid that is fed by a MainViewModel scoped to the
 * activity and shared with the sibling tabs. Paging asks for a page by writing this fragment's tab
 * type and history filter into the view model and then calling loadPage. Results come back on
 * shared LiveData, so each observer first checks that the view model's current tab and filter
 * still match this fragment and ignores anything else. Edit mode and selected ids also live in the
 * view model, and the adapter reads them through a predicate. The adapter and paging are assigned
 * in initView, and every observer and initListener uses them.
 */
package com.belbedor.cgx.v.mine.fragment

import adapters.MineDramaAdapter
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager
import com.belbedor.cgx.base.fragment.BaseFragment
import com.belbedor.cgx.data.mine.MineDramaItem
import com.belbedor.cgx.databinding.FragmentMineSubTabBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.ui.main.activity.DramaListItemClickListener
import com.belbedor.cgx.utils.PageRangeCallback
import com.belbedor.cgx.utils.Paging
import com.belbedor.cgx.utils.showFragmentToast
import ext.parseData
import android.view.View

/**
 * 我的页面中的子 Tab 列表。
 * 数据来自与 Activity 共享的 MainViewModel，只处理与当前 tabType/subTab 匹配的结果。
 */
class MineSubTabFragment : BaseFragment<FragmentMineSubTabBinding>() {
    companion object {
        /**
         * Tab type 0 is the history tab, which is matched by both type and history filter; any
         * greater tab type is matched by type alone.
         */
        private const val DEFAULT_TAB = 0
    }
    private var tabType = 0
    private var subTabIndex = 0
    val viewModel: MainViewModel by activityViewModels()
    private lateinit var paging: Paging<MineDramaItem>
    lateinit var adapter: MineDramaAdapter

    override fun initObserve() {
        // Interaction pages only reach fragments whose tab type is above 0 and equals the view
        // model's current tab.
        viewModel.interactionPage.observe(this) { resp ->
            if (!isTypeTabSelected()) return@observe
            resp.parseData {
                onSuccess = { page ->
                    paging.loadData(
                        page.content?.map {
                            MineDramaItem(
                                dramaId = it.dramaID ?: 0,
                                episodeId = it.episodeID,
                                title = it.dramaTitle ?: "",
                                coverImage = it.dramaCoverImage,
                                totalEpisodes = it.totalEpisodes ?: 0,
                                currentEpisode = it.latestWatchedEpisodeNumber,
                                episodeNumber = it.episodeNumber,
                                likeCount = it.likeCount ?: 0,
                                actionTime = it.actionTime,
                            )
                        } ?: emptyList(),
                        page.last == false
                    )
                }
                // Any error goes to the pager's error handling and adds no items.
                onError = { _, _ -> paging.onLoadError() }
            }
        }

        viewModel.playRecordPage.observe(this) { resp ->
            if (!isDefaultSubTabSelected()) return@observe
            resp.parseData {
                onSuccess = { page ->
                    paging.loadData(
                        page.content?.map {
                            MineDramaItem(
                                dramaId = it.dramaID ?: 0,
                                episodeId = it.episodeID,
                                title = it.dramaTitle ?: "",
                                coverImage = it.dramaCoverImage,
                                totalEpisodes = it.dramaTotalEpisodes ?: 0,
                                currentEpisode = it.episodeNumber,
                                isCompleted = (it.isCompleted ?: 0L) == 1L,
                            )
                        } ?: emptyList(),
                        page.last == false
                    )
                }
                onError = { _, _ -> paging.onLoadError() }
            }
        }

        viewModel.editMode.observe(this) { editMode ->
            val editModeChanged = adapter.selectMode != editMode
            adapter.selectMode = editMode
            // On tab type 2, selection is keyed by episode id and falls back to drama id, so
            // episodeId null with dramaId 7 looks up 7 among the liked ids; other tabs always key
            // by drama id.
            adapter.selectionPredicate = { dramaId, episodeId ->
                if (viewModel.tabType.value == 2) {
                    viewModel.selectedLikedIds.contains(episodeId ?: dramaId)
                } else {
                    viewModel.selectedHistoryIds.contains(dramaId)
                }
            }
            if (editModeChanged) adapter.notifyDataSetChanged()
            // Pull-to-refresh is turned off while items are being selected.
            binding.refreshLayout.setEnableRefresh(!editMode)
            adapter.notifyDataSetChanged()
        }

        viewModel.selectedCount.observe(this) {
            if (viewModel.editMode.value == true) adapter.notifyDataSetChanged()
        }

        viewModel.batchRemoveResult.observe(this) { resp ->
            if (!isDefaultSubTabSelected() && !isTypeTabSelected()) return@observe
            resp.parseData {
                onSuccess = {
                    viewModel.clearSelection()
                    paging.refresh()
                }
                onFail { _, msg ->
                    showFragmentToast(msg)
                    paging.refresh()
                }
            }
        }
    }

    override fun initView(view: View) {
        // When there are no arguments, the fragment falls back to the history tab with sub tab 0.
        tabType = arguments?.getInt("extra_tab_type") ?: DEFAULT_TAB
        subTabIndex = arguments?.getInt("extra_sub_tab") ?: 0

        val layoutManager = QuickGridLayoutManager(requireContext(), 3)
        binding.rvGrid.layoutManager = layoutManager
        // Adapter mode 1 is used only for tab type 2; every other tab uses 0.
        adapter = MineDramaAdapter(if (tabType == 2) 1 else DEFAULT_TAB)

        paging = Paging(adapter, binding.rvGrid, binding.refreshLayout, lifecycle).apply {
            // 21 items fill seven full rows of the three-column grid.
            pageSize = 21
            listener = object : PageRangeCallback {
                override fun onPageRange(pageNo: Int, pageSize: Int) {
                    // The tab and filter are written before loadPage so the observers can match
                    // the response to this fragment.
                    viewModel.tabType.value = tabType
                    viewModel.historyFilter.value = subTabIndex
                    viewModel.loadPage(pageNo, pageSize)
                }
            }
        }
    }

    private fun isDefaultSubTabSelected(): Boolean =
        tabType == DEFAULT_TAB &&
            viewModel.tabType.value == DEFAULT_TAB &&
            viewModel.historyFilter.value == subTabIndex

    private fun isTypeTabSelected(): Boolean =
        tabType > DEFAULT_TAB && viewModel.tabType.value == tabType

    override fun onResume() {
        // needLoad is read before super.onResume() runs: the first resume loads in onFirstResume,
        // every later one reloads here.
        val c = needLoad
        super.onResume()
        // The guard avoids touching paging if initView has not assigned it yet.
        if (!c && ::paging.isInitialized) {
            paging.refresh()
        }
    }

    override fun initListener() {
        adapter.setOnItemClickListener(DramaListItemClickListener<MineDramaItem>(1, this))
    }

    override fun onFirstResume() {
        paging.refresh()
    }
}
