/*
 * Runnable that AdLoader.reset posts to the main looper; it calls onReset on each of the loader's
 * listeners in list order.
 */
package nativeads;

public class DataResetRunnable implements Runnable {

        public final AdLoader loader;

        public DataResetRunnable(AdLoader loader) {
            this.loader = loader;
        }

        @Override
        public void run() {
            for (AdLoader.Listener listener : loader.listeners) {
                listener.onReset();
            }
        }
    }
