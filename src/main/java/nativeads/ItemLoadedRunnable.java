/*
 * Runnable that delivers onAdLoaded, with the stored position, to each of the loader's listeners
 * in list order; it is the loaded-ad counterpart of DataResetRunnable.
 */
package nativeads;

public class ItemLoadedRunnable implements Runnable {

        public final AdLoader loader;
        public final int position;

        public ItemLoadedRunnable(AdLoader loader, int position) {
            this.loader = loader;
            this.position = position;
        }

        @Override
        public void run() {
            for (AdLoader.Listener listener : loader.listeners) {
                listener.onAdLoaded(position);
            }
        }
    }
