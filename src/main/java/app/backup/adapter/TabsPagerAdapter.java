/*
 * Backs a ViewPager with a list of fragments and tab titles added through addFragment. Page i
 * shows fragments.get(i) under the title titles.get(i), so the two lists must stay the same
 * length.
 */
package app.backup.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public final class TabsPagerAdapter extends FragmentStatePagerAdapter {
   public final ArrayList<Fragment> fragments;
   public FragmentManager fragmentManager;
   public final ArrayList<String> titles;

   public TabsPagerAdapter(FragmentManager fragmentManager) {
      // Flag 1 selects the resume-only-current-fragment behavior, so only the visible page reaches
      // the resumed state.
      super(fragmentManager, 1);
      this.fragmentManager = fragmentManager;
      this.fragments = new ArrayList();
      this.titles = new ArrayList();
      if (this.fragmentManager.getFragments() != null) {
         this.fragmentManager.getFragments().clear();
      }

   }

   /**
    * Both lists grow together, which keeps page and title indexes aligned; adding a page after the
    * pager is attached also needs notifyDataSetChanged.
    */
   public final void addFragment(Fragment fragment, String title) {
      this.fragments.add(fragment);
      this.titles.add(title);
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
   }

   @Override
   public int getCount() {
      return this.fragments.size();
   }

   @Override
   public Fragment getItem(int position) {
      return (Fragment)this.fragments.get(position);
   }

   // POSITION_NONE, so pages are recreated whenever the data set changes.
   @Override
   public int getItemPosition(Object object) {
      return -2;
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return (CharSequence)this.titles.get(position);
   }
}
