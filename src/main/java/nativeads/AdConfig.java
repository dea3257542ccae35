/*
 * Position arithmetic for interleaving ads into a list: an ad slot falls every interval+1
 * positions after the clamped start offset, limited by maxAds and by how many ads are loaded.
 */
package nativeads;

public class AdConfig {

    public int startOffset = 0;
    public int interval;
    public int maxAds;

    public boolean isAdPosition(int adapterPosition, int firstAdPosition) {
        // The second argument serves as a count of available ads, and zero means no slot. With
        // offset 0 and interval 10, positions 0, 11 and 22 have indexes 0, 1 and 2. Position 22
        // qualifies only if at least 3 ads are available and maxAds is at least 3.
        return (adapterPosition - getStartOffset()) % (interval + 1) == 0
                && firstAdPosition != 0
                && adIndexAt(adapterPosition) >= 0
                && adIndexAt(adapterPosition) < maxAds
                && adIndexAt(adapterPosition) < firstAdPosition;
    }

    public int adIndexAt(int adapterPosition) {
        // Positions before the offset return -1, which the bounds checks in isAdPosition reject.
        return adapterPosition >= getStartOffset() ?
                (adapterPosition - getStartOffset()) / (interval + 1) : -1;
    }

    public int countAds(int remoteAdCount, int remoteItemCount) {
        if (remoteAdCount <= 0 || interval <= 0) {
            return 0;
        }

        int maxAllowed = remoteAdCount;

        // Check how many ads fit among remoteItemCount items
        maxAllowed = Math.min(maxAllowed, Math.max(0, remoteItemCount > 0 && remoteItemCount >= getStartOffset() + 1 ? (remoteItemCount - getStartOffset()) / interval + 1 : 0));

        // Check how many ads can we have at all
        maxAllowed = Math.min(maxAllowed, maxAds);

        return maxAllowed;
    }

    public int getStartOffset() {
        // A negative offset is treated as 0.
        return startOffset > 0 ? startOffset : 0;
    }
}
