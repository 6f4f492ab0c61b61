package com.talnobex.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnobex.cn.businessmodel.MainActivity;
import com.talnobex.cn.businessmodel.login.LoginActivity;
import com.talnobex.cn.net.UrlAddress;
import com.talnobex.cn.utils.NoDoubleClickUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stub.backend.StubBackend;

/**
 * Runs each test against a fresh stub back end at the app's address, and does the host's part:
 * it runs the main looper while requests travel and opens each activity that the app starts.
 * Below, the user's hands that the job tests share.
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

    /**
     * Runs the action with an uncaught exception on the main thread failing the test, as it ends the
     * app on a device (RxJava hands such an exception of a request's callback to that handler).
     */
    protected static void failingOnCrash(Runnable action) {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError("the app crashed", e);
        });
        try {
            action.run();
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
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

    // ---- the user's hands

    /** Logs in on the login screen (agreement ticked, login tapped) and answers that screen. */
    protected static LoginActivity login(String mobile, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.mobile_et, mobile);
        type(login, R.id.pass_et, password);
        tap(login, R.id.check_lv);
        tap(login, R.id.login_btn);
        return login;
    }

    /** Logs in with the seed password 123456 and opens the main screen that login hands over to. */
    protected static MainActivity login(String mobile) {
        return next(login(mobile, "123456"));
    }

    /** Taps the view (it must take taps) and runs the main looper: ButterKnife takes one tap per turn. */
    protected static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the screen's view of this id. */
    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps the view and opens the activity that its screen starts then. */
    protected static <T extends Activity> T tapNext(View view) {
        tap(view);
        Context context = view.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return next((Activity) context);
    }

    /** Types the text into the screen's field of this id. */
    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The text of the text view of this id under parent. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the screen's text view of this id. */
    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the view of this id in the list's row at position. */
    protected static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** The drawable resource that the image view of this id shows. */
    protected static int icon(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits until the latest toast says text. */
    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next intent that the screen started; there must be one. */
    protected static Intent started(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The text on the clipboard. */
    protected static String copied() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Scrolls the list to the row and answers its view once laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        View[] row = new View[1];
        waitUntil(() -> (row[0] = shown(list, position)) != null);
        return row[0];
    }

    /** The row's view if laid out now, else null (asking the list to scroll to it). */
    protected static View shown(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    /**
     * Pulls the list's refresh layout, down (dy > 0) at its top to refresh or up at its end to load
     * more (an empty list as it is), and waits until the screen has put the answer into the list.
     */
    protected static void pull(RecyclerView list, int dy) {
        int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        drag(list, dy);
        waitUntil(() -> changes[0] > 0);
    }

    /** Pulls as pull does, without waiting for an answer. */
    protected static void drag(RecyclerView list, int dy) {
        if (list.getAdapter().getItemCount() > 0) {
            row(list, dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        }
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2},
                {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 10, 200 + m[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The manager's fragment of this type. */
    protected static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) {
        return type.cast(manager.getFragments().stream().filter(type::isInstance).findFirst()
                .orElseThrow(() -> new AssertionError("no " + type.getSimpleName())));
    }

    /** The views of this type in the tree under root. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Taps the row and confirms its picker at the given positions. The picker is opened again
     * while its options have not arrived (it then holds one blank row).
     */
    protected static void choose(Activity screen, int row, int... positions) {
        Dialog before = ShadowDialog.getLatestDialog();
        Dialog[] picker = new Dialog[1];
        tap(screen, row);
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d == before || !d.isShowing()) {
                return false;
            }
            if (views(d.getWindow().getDecorView(), NumberPicker.class).get(0).getMaxValue() > 0) {
                picker[0] = d;
                return true;
            }
            d.dismiss();
            tap(screen, row);
            return false;
        });
        List<NumberPicker> columns = views(picker[0].getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < positions.length; i++) {
            columns.get(i).setValue(positions[i]);
        }
        for (Button button : views(picker[0].getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals("确定")) {
                tap(button);
            }
        }
    }

    /** Taps the title bar's more icon and picks the item of the action sheet. */
    protected static void moreMenu(Activity screen, int item) {
        tap(screen, R.id.right_icon);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListView list = (ListView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, item, item);
        assertFalse(sheet.isShowing());
    }

    /** Answers the picture picker that the screen started with a copy of the PNG resource; returns the copy. */
    protected static File pick(Activity screen, String png) throws Exception {
        return pick(screen, png, 0);
    }

    /** As pick, the copy made larger by that many zero bytes after the PNG's end, which readers ignore. */
    protected static File pick(Activity screen, String png, int padding) throws Exception {
        Intent[] request = new Intent[1];
        waitUntil(() -> (request[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_GET_CONTENT, request[0].getAction());
        File file = new File(screen.getFilesDir(), "picked" + System.nanoTime() + ".png");
        try (InputStream in = BackendTest.class.getResourceAsStream(png)) {
            Files.copy(in, file.toPath());
        }
        Files.write(file.toPath(), new byte[padding], StandardOpenOption.APPEND);
        shadowOf(screen).receiveResult(request[0], Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** Calls the back end as another client would (a form POST, with the token if given); it must accept. */
    protected static JsonObject api(String endpoint, String token, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(UrlAddress.BASE + "api/" + endpoint).post(form.build());
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 1, answer.get("status").getAsInt());
            return answer;
        }
    }
}
