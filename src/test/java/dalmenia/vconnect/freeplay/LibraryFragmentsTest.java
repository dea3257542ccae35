/*
 * Exercises five small library pieces, each through its public entry point, under Robolectric with
 * a plain Application. The pieces are a lazy sequence chain and its join, a main-thread RxJava
 * scheduler, two Glide resource decoders, theme-tinted compound buttons and a swipe-dismiss
 * action. The tests share no state. Each builds its own inputs, and the scheduler and view tests
 * drive the main looper or a live activity to see the effect.
 */
package dalmenia.vconnect.freeplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Looper;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

import androidx.core.widget.CompoundButtonCompat;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.checkbox.MaterialCheckBox;
import app.fileload.FileDecoder;
import app.radio.ThemedRadioButton;
import app.swipe.SwipeDismissTransition;
import imagedecode.DownsampledImageDecoder;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import kotlin.sequences.Sequence;
import scheduler.MainThreadScheduler;
import sequence.DropSequence;
import sequence.SequencesKt;
import sequence.TransformingSequence;

/** The library fragments, each through its own public call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryFragmentsTest {
    @Test
    public void sequenceDropMapJoin() {
        // The lambda builds a fresh list iterator on each call, so the same numbers can feed both
        // joins below.
        Sequence<Integer> numbers = () -> Arrays.asList(1, 2, 3, 4, 5).iterator();
        // Dropping 2 of 1..5 leaves 3, 4, 5, and the extra drop(0) must leave that unchanged. The
        // mapping then turns each into its tenfold text, giving "30", "40" and "50".
        Sequence<String> tens = new TransformingSequence<Integer, String>(new DropSequence<>(numbers, 2).drop(0), n -> "" + n * 10);
        // Limit -1 joins every element with "|" inside "<" and ">". The last argument marks which
        // earlier arguments take their defaults, and here that covers the null truncation marker.
        assertEquals("<30|40|50>", SequencesKt.joinToString(tens, "|", "<", ">", -1, null, null, 0x10));
        // Limit 2 keeps n1 and n2 and then adds the truncation marker. As the expected text shows,
        // under mask 0x11 the null separator and null marker fall back to ", " and "...".
        assertEquals("[n1, n2, ...]", SequencesKt.joinToString(numbers, null, "[", "]", 2, null, n -> "n" + n, 0x11));
        // A negative drop count is rejected when the sequence is constructed, before any
        // iteration.
        assertThrows(IllegalArgumentException.class, () -> new DropSequence<>(numbers, -1));
    }

    @Test
    public void mainSchedulerRunsAndDisposes() {
        // One counter per task, held in an array so the lambdas can change them.
        int[] runs = new int[2];
        Scheduler main = MainThreadScheduler.getMainScheduler();
        // Runs on the main looper once it is idled below.
        main.scheduleDirect(() -> runs[0]++, 0, TimeUnit.MILLISECONDS);
        Scheduler.Worker worker = main.createWorker();
        // The one-second task is still pending when the worker is disposed. Idling two seconds
        // therefore runs only the direct task, and runs ends as {1, 0}.
        Disposable later = worker.schedule(() -> runs[1]++, 1, TimeUnit.SECONDS);
        worker.dispose();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertArrayEquals(new int[]{1, 0}, runs);
        // A disposed worker hands back an already disposed Disposable for new work.
        assertTrue(worker.isDisposed() && worker.schedule(() -> runs[1]++).isDisposed());
        // The handle of the task cancelled by the worker's disposal still reports itself not
        // disposed.
        assertFalse(later.isDisposed());
    }

    @Test
    public void glideDecoders() throws Exception {
        // FileDecoder wraps the given File itself. The same instance comes back, and the resource
        // reports size 1 whatever the requested 10×10.
        File file = new File("README.md");
        FileDecoder files = new FileDecoder();
        Resource<File> res = files.decode(file, 10, 10, new Options());
        assertTrue(files.handles(file, new Options()));
        assertSame(file, res.get());
        assertEquals(1, res.getSize());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 400×200 PNG held in memory serves as the source image.
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The decoder is instantiated through an empty anonymous subclass. With a 100×100 target,
        // the expected 200×100 is the source halved: 2 is the smaller of the ratios 400/100 and
        // 200/100, so neither side falls below 100.
        Resource<Bitmap> bmp = new DownsampledImageDecoder<Bitmap>() { }
                .decode(ImageDecoder.createSource(ByteBuffer.wrap(png.toByteArray())), 100, 100, new Options());
        assertEquals(Bitmap.class, bmp.getResourceClass());
        assertEquals(200, bmp.get().getWidth());
        assertEquals(100, bmp.get().getHeight());
    }

    @Test
    public void themedCheckBoxAndRadioTintFromTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The Material Components light theme supplies colorControlActivated and the other
        // attributes the widgets resolve.
        ContextThemeWrapper themed = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light);
        // Only the theme-colour flag is set here, so the checked tint must come from the theme.
        MaterialCheckBox box = new MaterialCheckBox(themed, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        ThemedRadioButton radio = new ThemedRadioButton(themed, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").addAttribute(R.attr.buttonTint, "#ff0000").build());
        LinearLayout root = new LinearLayout(themed);
        root.addView(box);
        root.addView(radio);
        activity.setContentView(root);
        // Tints are read for the enabled-and-checked state, with 0 as the fallback colour.
        int[] checked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated),
                CompoundButtonCompat.getButtonTintList(box).getColorForState(checked, 0));
        // A tint given in XML is kept.
        assertEquals(0xffff0000, CompoundButtonCompat.getButtonTintList(radio).getColorForState(checked, 0));
        // Turning the flag on in code replaces the XML tint with the theme colour.
        radio.setUseMaterialThemeColors(true);
        assertEquals(MaterialColors.getColor(radio, R.attr.colorControlActivated),
                CompoundButtonCompat.getButtonTintList(radio).getColorForState(checked, 0));
    }

    @Test
    public void swipeDismissAction() {
        View view = new View(Robolectric.buildActivity(Activity.class).setup().get());
        // The frame is 300 pixels wide, so the dismissal's end position is 300.
        view.layout(0, 0, 300, 50);
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // A start-to-end dismissal moves the view's left edge by its width to 300 and fades it to
        // alpha 0, and perform reports true.
        assertTrue(new SwipeDismissTransition(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END).perform(view, null));
        assertEquals(300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);

        View kept = new View(view.getContext());
        // This behavior refuses every view, so perform returns false and leaves alpha at 1.
        SwipeDismissBehavior<View> locked = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View v) {
                return false;
            }
        };
        assertFalse(new SwipeDismissTransition(locked, SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START).perform(kept, null));
        assertEquals(1f, kept.getAlpha(), 0f);
    }
}
