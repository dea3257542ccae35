/*
 * Carries the ListDPActivity that DpItemClickListener updates and drives on each row tap.
 */
package dalmenia.vconnect.freeplay.modedp.dpact;

public class ListDpItemCallback implements DpAdapter.DpItemCallback {
    public final ListDPActivity activity;

    public ListDpItemCallback(ListDPActivity listActivity) {
        activity = listActivity;
    }
}
