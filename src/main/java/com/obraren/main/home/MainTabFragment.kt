/*
 * Builds the main tabbed screen from the tab config. On lazy init it turns each configured tab
 * into a page fragment, gives the pages to a pager that can't be swiped and to a tab bar, then
 * selects the routed tab or the first built one. Later page changes go through the pager listener,
 * which tells the old and new BaseFragment pages they were unselected and selected and logs a tab
 * click. curTab holds the pager position of the selected page and is shared by the listener,
 * switchTabByValue and the mask handler.
 */
package com.obraren.main.home

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.base.view.NoSlideViewPager
import com.obraren.business.adapter.CommonFragmentAdapter
import com.obraren.business.adapter.FragmentTabItem
import com.obraren.business.fragment.BaseFragment
import com.obraren.business.fragment.LazyAndroidXFragment
import com.obraren.business.utils.CommonSettingConfig
import com.obraren.business.utils.SensorsDataUtils
import com.obraren.business.web.WebViewContainerFragment
import com.obraren.main.R
import com.obraren.main.ad.AdPageFragment
import com.obraren.main.mine.MineFragment
import com.obraren.main.view.MainTabLayout
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import unnamed.TabLayoutEvent

@Route(path = "/main/main/MainTabFragment")
class MainTabFragment : LazyAndroidXFragment() {

    /**
     * Insertion-ordered, so the pager follows the config order. A duplicate tab id replaces the
     * item but keeps the first position. Tabs of an unknown type, or native pages that don't
     * resolve to a Fragment, get no entry, so a page's position is its place in fragmentList, not
     * its stored index.
     */
    private val fragmentHashMap = linkedMapOf<Int, FragmentTabItem>()
    /**
     * Rebuilt from fragmentHashMap's values in lazyInit and empty until then; an index into this
     * list is a pager position.
     */
    var fragmentList = arrayListOf<FragmentTabItem>()
    /**
     * Pager position of the selected page, or -1 before any selection, which getFragment turns
     * into null.
     */
    var curTab: Int = -1

    /**
     * Exposed as a plain field so the router can write it by the name "tabID"; lazyInit reads it
     * once the pages are built.
     */
    @JvmField
    @Autowired(name = "tabID")
    var tabID: Int = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so handleTabLayoutEvent, which dereferences
        // view!!, only runs while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun layoutResID(): Int {
        return R.layout.fragment_main_tab
    }

    override fun lazyInit() {
        // Attached before the adapter is set, so the selection made by switchTabByValue at the end
        // of this method also goes through this listener.
        view!!.findViewById<NoSlideViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            /**
             * @param position             当前页面，及你点击滑动的页面
             * @param positionOffset       当前页面偏移的百分比
             * @param positionOffsetPixels 当前页面偏移的像素位置
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Uses the pager's currentItem rather than position for the switch. For example, going
            // from curTab 0 to 2 first calls onUnSelected on page 0, then sets curTab to 2, then
            // calls onSelected on page 2. A repeat selection of the same page skips both calls but
            // is still highlighted and tracked.
            override fun onPageSelected(position: Int) {
                //上一次不是当前选中页，调用Fragment的选中和未选中
                val pagerCurrent = view!!.findViewById<NoSlideViewPager>(R.id.viewPager).currentItem
                if (pagerCurrent != curTab) {
                    getFragment(curTab)?.apply {
                        if (this is BaseFragment) {
                            onUnSelected()
                        }
                    }
                    curTab = pagerCurrent
                    getCurFragment()?.apply {
                        if (this is BaseFragment) {
                            onSelected()
                        }
                    }
                }
                view!!.findViewById<MainTabLayout>(R.id.mainTabLayout).onSelected(position)
                JSONObject().apply {
                    // curTab was just set to the pager's item, so the tracked name is the shown
                    // page's title.
                    this.put("tab_name", fragmentList[curTab].title())
                    SensorsDataUtils.track("tabclick", this)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        view!!.findViewById<MainTabLayout>(R.id.mainTabLayout).setViewPager(view!!.findViewById(R.id.viewPager))

        // A null config builds nothing, and the pager is left without an adapter.
        CommonSettingConfig.getInstance().getMainTabBean()?.also {
            // Keeps every page alive while off screen. For example, 4 configured tabs give a limit
            // of 3. The count includes tabs that end up unbuilt, and ViewPager raises any limit
            // below 1 to 1.
            view!!.findViewById<NoSlideViewPager>(R.id.viewPager).offscreenPageLimit = it.size - 1

            for ((index, item) in it.withIndex()) {
                when (item.tabType) {
                    "h5" -> {
                        val fragment = ARouter.getInstance().build("/web/CommonWebViewFragment")
                                .withString("htmlUrl", item.tabUrl)
                                .navigation() as WebViewContainerFragment
                        fragmentHashMap.put(item.id, MainTabItem(fragment, item.tabName, index, item.id))
                    }
                    "native_page" -> {
                        // tabUrl is used as a route URI, and the tab is dropped if the route
                        // result isn't a Fragment.
                        val page = ARouter.getInstance().build(Uri.parse(item.tabUrl))
                                .navigation()
                        if (page is Fragment) {
                            fragmentHashMap.put(item.id, MainTabItem(page, item.tabName, index, item.id))
                        }
                    }
                    "h5_scene" -> {
                        val fragment = ARouter.getInstance().build("/business/fragment/SceneSdkAndroidXFragment")
                                .withString("htmlUrl", item.tabUrl)
                                .navigation() as Fragment
                        fragmentHashMap.put(item.id, MainTabItem(fragment, item.tabName, index, item.id))
                    }
                    "mine" -> {
                        val mineFragment = MineFragment()
                        fragmentHashMap.put(item.id, MainTabItem(mineFragment, item.tabName, index, item.id))
                    }
                    "toutiao_shipin" -> {
                        // The two ad tabs differ only in the value passed to newInstance.
                        val adFragment = AdPageFragment.newInstance(2)
                        fragmentHashMap.put(item.id, MainTabItem(adFragment, item.tabName, index, item.id))
                    }

                    "toutiao_zixun" -> {
                        val adFragment = AdPageFragment.newInstance(3)
                        fragmentHashMap.put(item.id, MainTabItem(adFragment, item.tabName, index, item.id))
                    }
                }
            }

            // Copies the map's values in insertion order, so each list index is both the pager
            // position and the tab bar position.
            fragmentList = arrayListOf<FragmentTabItem>().also {
                it.addAll(fragmentHashMap.values)
            }
            // With this behavior only the current page's fragment is resumed; the other fragments
            // are held below resumed.
            val adapter = CommonFragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                    fragmentList)
            view!!.findViewById<NoSlideViewPager>(R.id.viewPager).adapter = adapter
            // One tab per built page, so a tab's position is its page's position.
            view!!.findViewById<MainTabLayout>(R.id.mainTabLayout).updateTabLayoutFromNet(
                    it.filter { bean -> fragmentHashMap.containsKey(bean.id) }.distinctBy { bean -> bean.id })

            // tabID comes from the route arguments; -1 means none was passed, so the first built
            // tab is used, if any was built.
            if (tabID != -1) {
                // The switch goes by tab id, not by position; an id with no built page leaves the
                // pager on its default item.
                switchTabByValue(tabID)
            } else {
                //默认选中第一个
                fragmentList.firstOrNull()?.also { first -> switchTabByValue(first.tabId()) }
            }
        }
    }

    /**
     * position must be -1 or inside fragmentList's range.
     */
    fun getFragment(position: Int): Fragment? {
        if (position == -1) {
            return null
        }
        return fragmentList[position].fragment()
    }

    fun getCurFragment(): Fragment? {
        return getFragment(curTab)
    }

    /**
     * 根据tabID对应的_index页面的fragment: its position in fragmentList, the pager's position.
     */
    private fun findFragmentIndexByTabID(tabID: Int): Int {
        // Linear scan that returns the first match; -1 if no page has that tab id.
        for ((position, item) in fragmentList.withIndex()) {
            if (item.tabId() == tabID) {
                return position
            }
        }
        return -1
    }

    /**
     * 根据"tab值"切换到对应的页面
     */
    fun switchTabByValue(tabID: Int) {
        // No-op before lazyInit has built pages, or when no tab could be built.
        if (fragmentHashMap.isEmpty()) {
            return
        }
        val tabItem = fragmentHashMap.get(tabID)
        // An unknown id gives a null tabItem, so position stays null and nothing happens. For a
        // known id the lookup always succeeds, because the list is built from the map's values.
        val position = tabItem?.let { findFragmentIndexByTabID(tabID) }
        position?.also {
            tabItem!!.apply {
                // A page change is tracked by onPageSelected, so only a switch to the current page
                // is tracked here.
                if (view!!.findViewById<NoSlideViewPager>(R.id.viewPager).currentItem == it) {
                    JSONObject().apply {
                        this.put("tab_name", tabItem.title())
                        SensorsDataUtils.track("tabclick", this)
                    }
                }
                // Jumps without animation. When the item changes, onPageSelected runs here and
                // updates curTab and the tracking itself.
                view!!.findViewById<NoSlideViewPager>(R.id.viewPager).setCurrentItem(it, false)
                // Sets curTab even when the item didn't change and no listener call happened.
                curTab = findFragmentIndexByTabID(tabID)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTabLayoutEvent(event: TabLayoutEvent) {
        if (event.showMask) {
            // The mask is only applied when the event's tab is the selected page. Otherwise the
            // container is reset just as for a hide event.
            if (curTab == findFragmentIndexByTabID(event.tabId)) {
                view!!.findViewById<FrameLayout>(R.id.flTabLayoutParent).isClickable = true
                // event.color goes through Color.parseColor, which throws IllegalArgumentException
                // on a string it can't parse.
                view!!.findViewById<FrameLayout>(R.id.flTabLayoutParent).setBackgroundColor(Color.parseColor(event.color))
            } else {
                view!!.findViewById<FrameLayout>(R.id.flTabLayoutParent).isClickable = false
                view!!.findViewById<FrameLayout>(R.id.flTabLayoutParent).setBackgroundResource(R.color.color_00000000)
            }
        } else {
            view!!.findViewById<FrameLayout>(R.id.flTabLayoutParent).isClickable = false
            view!!.findViewById<FrameLayout>(R.id.flTabLayoutParent).setBackgroundResource(R.color.color_00000000)
        }
    }
}
