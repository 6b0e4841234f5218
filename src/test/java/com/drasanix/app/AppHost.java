package com.drasanix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.home.yuanxiao.SearchSchoolActivity;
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

    /**
     * In the school search that the screen started for a result: searches the key, picks the one
     * school found and hands the search's result back to the screen. Returns the search screen.
     */
    public static SearchSchoolActivity pickSchool(Activity from, String key) throws Exception {
        Intent started = shadowOf(from).peekNextStartedActivityForResult().intent;
        SearchSchoolActivity search = follow(from);
        EditText box = (EditText) search.findViewById(R.id.search_edittext);
        box.setText(key);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        final ListView results = (ListView) search.findViewById(R.id.lv_homelist);
        waitUntil(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(null, 0, 0);
        shadowOf(from).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return search;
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
        return loginAs("13800000001");
    }

    /** Logs in through the login screen with the phone and 123456; returns the user the app keeps. */
    public static UserPro loginAs(final String phone) throws Exception {
        final LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil(() -> UserDataUtil.getUser(login) != null && phone.equals(UserDataUtil.getUser(login).getPhoneNumber()));
        return UserDataUtil.getUser(login);
    }

    /** Registers a new phone number (the prefix and six digits) at the stand-in, with password 123456. */
    public static String freshPhone(String prefix) throws Exception {
        String phone = prefix + String.format("%06d", (System.nanoTime() / 1000) % 1000000);
        api("user/getVerifyCode", "phoneNumber", phone);
        api("user/register", "phoneNumber", phone, "password", "e10adc3949ba59abbe56e057f20f883e", "vcode", sentCode(phone));
        return phone;
    }

    /** The last SMS code the stand-in sent to this phone. */
    public static String sentCode(String phone) throws Exception {
        String code = null;
        for (JSONObject sent : AppHost.<Map<String, JSONObject>>stored("codes").values()) {
            if (sent.getString("phone").equals(phone)) {
                code = sent.getString("code");
            }
        }
        return code;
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
    public static <T> T stored(String name) throws Exception {
        return (T) field(field(server, "store"), name);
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

    /** The first view under root that is a TextView showing exactly the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the innermost clickable view whose texts include the given one. */
    public static boolean clickText(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        if (view.hasOnClickListeners() && visibleTexts(view).contains(text)) {
            view.performClick();
            return true;
        }
        return false;
    }

    /** Lays the view out 1080 wide and as tall as it wants, so that its lists bind every row. */
    public static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** Lays a list out 480 wide and 8000 tall, so that it binds its rows (no frame does it here). */
    public static <V extends View> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list;
    }

    /** The row at the position of the list with the id under parent, after laying the list out. */
    public static View row(View parent, int listId, int position) {
        return row((RecyclerView) parent.findViewById(listId), position);
    }

    /** The row at the position of the list, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows the text, after laying the list out; null if none does. */
    public static View row(ViewGroup list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts shown in the screen's window, once its looper has run a moment. */
    public static List<String> texts(Activity screen) {
        idleFor(50);
        return visibleTexts(screen.getWindow().getDecorView());
    }

    /** The text of each row of the list (headers left out), read from the view with the id. */
    public static List<String> texts(ListView rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = rows.getHeaderViewsCount(); i < rows.getAdapter().getCount(); i++) {
            texts.add(text(rows.getAdapter().getView(i, null, rows), id));
        }
        return texts;
    }

    /** The text of the TextView with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleFor(50);
    }

    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** The first view under root (root included) of the type, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The drawable resource the image view shows. */
    public static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A field of the object, declared in its class or a superclass, whatever its access. */
    public static Object field(Object owner, String name) throws Exception {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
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
