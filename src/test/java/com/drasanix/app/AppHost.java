package com.drasanix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.utils.UserDataUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's stand-in for the start and the tests: runs the backend stand-in on this machine,
 * points the app at it, and lets the main looper run until what the app waits for has arrived.
 */
public class AppHost {

    private static BackendServer server;

    /**
     * Starts the backend stand-in once per JVM on 127.0.0.1 and points every request at it. Also
     * forgets the FileCache that UserDataUtil keeps statically: each Robolectric test has its own
     * app folders, as a fresh install would.
     */
    public static BackendServer backend() throws Exception {
        Field cache = UserDataUtil.class.getDeclaredField("mFileCache");
        cache.setAccessible(true);
        cache.set(null, null);
        if (server == null) {
            server = BackendServer.start(Integer.getInteger("backend.port", 0));
        }
        System.setProperty("backend.url", server.getUrl());
        return server;
    }

    /** Launches a screen from an intent, as the system does when the app starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the screen that the given one started last (fails if it started none). */
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return launch(next);
    }

    /** Logs in through the login screen as the stand-in's demo user (13800000001 / 123456). */
    public static UserPro login() throws Exception {
        final LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> UserDataUtil.getUser(login) != null);
        return UserDataUtil.getUser(login);
    }

    /** A request to the stand-in as the app makes it (JSON body); returns the answer's data. */
    public static JSONObject api(String path, Object... keysAndValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.getUrl() + "/jhgk/rest/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toJSONString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("data");
        }
    }

    /** A field of the stand-in's store (what it keeps in memory). */
    @SuppressWarnings("unchecked")
    public static <T> T stored(String field) throws Exception {
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Field f = Class.forName("backend.Store").getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(store.get(server));
    }

    /**
     * Runs the main looper until the condition holds (HTTP callbacks arrive on it), at most 30 s.
     * A condition that throws (a view not laid out yet) counts as not yet; on time-out its last
     * exception is the cause.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        Exception last = null;
        while (true) {
            try {
                if (condition.call()) {
                    break;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting", last);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (e.g. the splash's 3 s). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the shown views, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the window into a PNG; returns false where native graphics can't. */
    public static boolean screenshot(Activity activity, File file) {
        try {
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("no picture of the window: " + e);
            return false;
        }
    }
}
