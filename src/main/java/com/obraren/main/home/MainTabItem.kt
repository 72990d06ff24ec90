package com.obraren.main.home

import androidx.fragment.app.Fragment
import com.obraren.business.adapter.FragmentTabItem

/** A main tab's page, built from one item of the tab config. */
class MainTabItem(private val fragment: Fragment, private val title: String?, private val index: Int, private val tabId: Int) : FragmentTabItem {

    override fun fragment(): Fragment = fragment

    override fun title(): String? = title

    override fun index(): Int = index

    override fun tabId(): Int = tabId
}
