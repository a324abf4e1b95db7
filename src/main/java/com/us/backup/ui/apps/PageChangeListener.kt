package com.us.backup.ui.apps

import androidx.viewpager.widget.ViewPager

/**
 * Page listener of the apps tabs. Search and sort already reach every tab, so a page change needs
 * no further work.
 */
class PageChangeListener : ViewPager.SimpleOnPageChangeListener()
