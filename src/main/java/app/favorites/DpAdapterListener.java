/*
 * Item listener holding the DP favorites fragment, so dialog handlers can reach its list, adapter
 * and database.
 */
package app.favorites;

public class DpAdapterListener
      implements DpListAdapter.DpItemListener
  {
    public final DpFavoritesFragment fragment;

    public DpAdapterListener (DpFavoritesFragment fragment)
    {
      this.fragment = fragment;
    }
  }
