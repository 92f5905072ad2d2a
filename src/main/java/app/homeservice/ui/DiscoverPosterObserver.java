/*
 * Fills the home screen's discover section from a poster-list result. Status ordinal 0 with a
 * non-empty list loads the first poster's thumbnail into imDiscover and attaches a click listener.
 * Ordinal 1, or ordinal 0 with null or empty data, hides discoverBody. Other ordinals leave the
 * section as it is.
 */
package app.homeservice.ui;

import com.garvefen.common.androidktx.core.ImageViewExtKt;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.support.UiHelper;
import app.ui.view.ViewExtKt;

import com.garvefen.common.network.model.Resource;
import com.garvefen.healthmgr.R;
import com.garvefen.healthmgr.homeservice.fragment.HomeFragment;
import com.garvefen.healthmgr.recommend.bean.PosterInfo;

import java.util.Collection;
import java.util.List;

public final class DiscoverPosterObserver
  implements Observer
{
  public final HomeFragment homeFragment;
  
  public DiscoverPosterObserver(HomeFragment paramHomeFragment)
  {
    this.homeFragment = paramHomeFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    HomeFragment localHomeFragment = this.homeFragment;
    Resource resource = (Resource)paramObject;
    int initialPosition = HomeFragment.INITIAL_POSITION;
    int ordinal = resource.getStatus().ordinal();
    View localView = null;
    // Ordinal 1 hides the section; ordinals other than 0 and 1 change nothing.
    if (ordinal != 0)
    {
      if (ordinal == 1)
      {
        View rootView = localHomeFragment.getView();
        if (rootView != null) {
          localView = rootView.findViewById(R.id.discoverBody);
        }
        ViewExtKt.hide(localView);
      }
    }
    else
    {
      Collection data = (List)resource.getData();
      // Only a non-empty list shows a poster; null or empty data hides the section, as ordinal 1
      // does.
      if ((data != null) && (!data.isEmpty()))
      {
        View rootView = localHomeFragment.getView();
        View discoverBody = rootView == null ? null : rootView.findViewById(R.id.discoverBody);
        View fragmentView = UiHelper.getHomeFragmentView(discoverBody, "discoverBody", discoverBody, localHomeFragment);
        View discoverImage = fragmentView == null ? null : fragmentView.findViewById(R.id.imDiscover);
        ImageView imageView = (ImageView)discoverImage;
        List posters = (List)resource.getData();
        // Only the first poster is displayed, by its thumbnail URL, even when the list holds
        // several.
        ImageViewExtKt.load(imageView, ((PosterInfo)posters.get(0)).getThumbUrl(), 0, 0, false, false, 0, false, false);
        View clickRoot = localHomeFragment.getView();
        if (clickRoot != null) {
          localView = clickRoot.findViewById(R.id.imDiscover);
        }
        // The click listener gets the whole resource, not just the first poster.
        ViewExtKt.onClickWithView(localView, new PosterClickListener(localHomeFragment, resource));
      }
      else
      {
        View rootView = localHomeFragment.getView();
        if (rootView != null) {
          localView = rootView.findViewById(R.id.discoverBody);
        }
        ViewExtKt.hide(localView);
      }
    }
  }
}
