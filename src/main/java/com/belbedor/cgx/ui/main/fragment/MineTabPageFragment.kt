package com.belbedor.cgx.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belbedor.cgx.R
import com.belbedor.cgx.base.fragment.SecondIndexedObserver
import com.belbedor.cgx.databinding.FragmentMineTabPageBinding
import com.belbedor.cgx.viewmodel.main.MainViewModel
import com.belbedor.cgx.utils.hideView
import com.belbedor.cgx.utils.setClickListenerWithDelay
import com.belbedor.cgx.utils.setViewVisible
import com.belbedor.cgx.v.mine.fragment.MineSubTabFragment

/**
 * 我的 Tab 容器 Fragment，支持两种模式：
 *
 * - 模式1（tabType=0，"全部"）：显示 3 个 pill 按钮 + ViewPager2，
 *   动态切换子 Tab Fragment。
 *
 * - 模式2（其他 tabType）：无 pill 按钮，直接嵌入对应
 *   类型的单个 MineSubTabFragment，tab_type 固定为该类型值。
 *
 * 容器类型通过 Bundle 的 extra_tab_type 参数传入。
 */
class MineTabPageFragment : Fragment() {

    companion object {
        /**
         * getInt returns 0 when extra_tab_type is absent, so a missing argument also selects mode
         * 1.
         */
        const val TAB_ALL = 0
    }

    private var _binding: FragmentMineTabPageBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window the !!
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * The ViewModel is scoped to the host activity, so historyFilter and editMode are shared with
     * everything else using that activity's MainViewModel.
     */
    private val viewModel: MainViewModel by activityViewModels()

    // 当前容器对应的 tab_type（模式1=0，模式2为其他值）
    private var tabType = TAB_ALL

    private var selectedTab = 0   // 模式1当前子 Tab
    private var subTabFragment: MineSubTabFragment? = null          // 模式2的嵌入 Fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_mine_tab_page, container, false
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_tab", selectedTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view. Clearing the reference here means any binding access
        // after this point throws instead of touching a destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1. 从 Bundle 读取当前容器的 tab_type，默认模式1
        tabType = arguments?.getInt("extra_tab_type") ?: TAB_ALL
        selectedTab = savedInstanceState?.getInt("selected_tab", selectedTab) ?: selectedTab
        // 2. 监听编辑模式变化，模式1时同步隐藏/显示子 Tab 栏
        viewModel.editMode.observe(viewLifecycleOwner, SecondIndexedObserver<Boolean>({ isEdit: Boolean? ->
            if (tabType == TAB_ALL) binding.llSubTabBar.visibility = if (isEdit!!) View.GONE else View.VISIBLE
        },5))
        // 3. 根据 tab_type 走不同分支
        if (tabType == TAB_ALL) initMode1() else initMode2()
    }

    /**
     * 模式1 初始化：显示 pill 按钮 + ViewPager2。
     * 设置 pill 点击、ViewPager2 适配器、offscreenPageLimit=3 保留 3 个子 Tab 状态。
     */
    private fun initMode1() {
        binding.llSubTabBar.setViewVisible(true)                                      // 显示子 Tab 栏
        binding.vpSubContent.setViewVisible(true)                                     // 显示子 Tab ViewPager
        binding.flSimpleContent.hideView()                                            // 隐藏模式2容器
        binding.vpSubContent.isUserInputEnabled = false                               // 禁止左右滑动，仅通过 pill 按钮切换
        // With exactly 3 pages, this keeps every sub-tab alive at once.
        binding.vpSubContent.offscreenPageLimit = 3                                   // 保留 3 个子 Tab 状态，切换不 reload
        binding.vpSubContent.adapter = SubTabPagerAdapter(this)                       // 设置 ViewPager2 适配器
        binding.tvPillAll.setClickListenerWithDelay { selectTab(0) }       // 点击"全部"
        binding.tvPillCompleted.setClickListenerWithDelay { selectTab(1) } // 点击"已完成"
        binding.tvPillUncompleted.setClickListenerWithDelay { selectTab(2) } // 点击"未完成"
        // selectedTab starts at 0 (or the saved sub-tab), so that pill is selected initially.
        refreshPillStates()
    }

    /**
     * 模式2 初始化：隐藏 pill 栏和 ViewPager2，嵌入单个 tab_type 固定的 MineSubTabFragment。
     */
    private fun initMode2() {
        binding.llSubTabBar.hideView()                      // 隐藏 pill 导航栏
        binding.vpSubContent.hideView()                                 // 隐藏子 ViewPager
        binding.flSimpleContent.setViewVisible(true)                                 // 显示单层容器
        val bundle = Bundle()
        bundle.putInt("extra_tab_type", tabType)
        bundle.putInt("extra_sub_tab", 0)
        val fragment = MineSubTabFragment()
        fragment.arguments = bundle
        subTabFragment = fragment
        // replace drops any fragment already in the container. A state-loss commit avoids an
        // IllegalStateException after state is saved, but it can be lost on restore.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fl_simple_content, subTabFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * 切换选中子 Tab（仅模式1使用）。
     * 更新 ViewModel 共享状态、刷新 pill 样式、
     * 切换 ViewPager2 页面（不播放动画）。
     *
     * @param tab 0=全部 / 1=已完成 / 2=未完成
     */
    fun selectTab(tab: Int) {
        selectedTab = tab
        viewModel.historyFilter.value = tab     // 更新 ViewModel
        refreshPillStates()                 // 刷新 pill 选中样式
        // ViewPager2 clamps the index to 0..2.
        binding.vpSubContent.setCurrentItem(tab, false) // 切换 ViewPager2（无滚动动画）
    }

    /** 根据当前选中状态刷新 3 个 pill 按钮的 selected 样式 */
    fun refreshPillStates() {
        // For a tab outside 0..2, no pill is selected.
        binding.tvPillAll.isSelected         = selectedTab == 0
        binding.tvPillCompleted.isSelected   = selectedTab == 1
        binding.tvPillUncompleted.isSelected = selectedTab == 2
    }

    // ===== 模式1 子 Tab ViewPager 适配器 =====

    /**
     * 子 Tab 页面适配器（仅模式1使用）。
     * 固定 3 页：全部 / 已完成 / 未完成，各页通过 Bundle 传入 tab_type=0 + 对应子 Tab。
     */
    class SubTabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * This count must match the three pills and offscreenPageLimit.
         */
        override fun getItemCount(): Int = 3                                // 固定 3 个子 Tab 页

        override fun createFragment(position: Int): Fragment {
            // 模式1固定 tab_type=0，子 Tab 由 position 决定
            val bundle = Bundle()
            // This is always 0 here, whatever tabType the container has. Only extra_sub_tab
            // varies, from 0 to 2.
            bundle.putInt("extra_tab_type", 0)
            bundle.putInt("extra_sub_tab", position)
            val fragment = MineSubTabFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
