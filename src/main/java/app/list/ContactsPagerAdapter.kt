package app.list

/** The tab pager of the Kotlin screens: the tabs adapter the Java screens use, under their import name. */
typealias ContactsPagerAdapter = app.backup.adapter.TabsPagerAdapter
