package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The crash reporter's two tabs: the crash logs (page 0) and the logged exceptions (page 1),
 * titled by [titles] in that order.
 */
class CrashPagerAdapter(fragmentManager: FragmentManager, private val titles: Array<String>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    @JvmField
    val crashesPage: CrashLogListFragment = CrashLogListFragment.newInstance(exceptions = false)

    @JvmField
    val exceptionsPage: CrashLogListFragment = CrashLogListFragment.newInstance(exceptions = true)

    override fun getItem(position: Int): Fragment = if (position == 0) crashesPage else exceptionsPage

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
