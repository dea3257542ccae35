/*
 * Holds one process-wide single-thread executor, so tasks submitted to it run one at a time, in
 * order.
 */
package app.vpn;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
