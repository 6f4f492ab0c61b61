package com.talnobex.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.utils.NoDoubleClickUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

/**
 * Runs each test against a fresh stub back end at the app's address, and does the host's part:
 * it runs the main looper while requests travel and opens each activity that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {

    protected StubBackend backend;
    private static StubBackend running;

    @Before
    public void startBackend() throws Exception {
        backend = StubBackend.start(URI.create(UrlAddress.BASE).getPort());
        running = backend;
    }

    /**
     * As in a fresh process, the app's double-tap guard forgets the taps of earlier tests: the
     * clock restarts with each test, the guard's static reading of it would not. So does
     * ButterKnife's: a test ending right after a tap drops the looper task that would open it again.
     */
    @Before
    public void freshTapGuard() {
        ReflectionHelpers.setStaticField(NoDoubleClickUtil.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> activity) {
        return open(activity, null);
    }

    protected static <T extends Activity> T open(Class<T> activity, Intent intent) {
        return show(Robolectric.buildActivity(activity, intent));
    }

    /**
     * Starts the controller's activity (setup()); the back end answers nothing meanwhile. On a
     * device a screen is laid out (and its pager makes its pages) before the replies to what it
     * asked for while starting come in; here they would be back before the looper's first layout.
     */
    protected static <T extends Activity> T show(ActivityController<T> controller) {
        return running.holding(() -> controller.setup().get());
    }

    /** Waits for the activity that from starts next, and opens it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return open(type, started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
