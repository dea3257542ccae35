/*
 * Status item listener carrying the status fragment, so delete dialogs can reach its list, adapter
 * and database.
 */
package app.favorites;

public class StatusAdapterListener
      implements StatusListAdapter.StatusItemListener
  {
    public final StatusListFragment fragment;

    public StatusAdapterListener (StatusListFragment fragment)
    {
      this.fragment = fragment;
    }

  }
