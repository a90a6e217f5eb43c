/*
 * Shared base for the app's Robolectric tests: one content server replacement for the whole run, a
 * system property that points the request layer at it, and helpers that act on views the way a
 * user does. Network answers arrive on other threads and are delivered through the main looper, so
 * every helper that waits goes through waitUntil, which idles the looper and sleeps in turns.
 * Preferences are wiped before each test, and withServer swaps the target URL only for the span of
 * one action.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.telvimex.chessre.activity.LoginActivity;
import com.telvimex.chessre.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.server.ContentServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Call;

/**
 * Base of the app's tests: the content server replacement on a free localhost port, the request
 * layer pointed at it, and a wait that runs the main looper while answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static and started once, so every test class in the same JVM shares one server and its
     * registered accounts.
     */
    protected static ContentServer server;
    /**
     * Created on first use by withServer and kept for the rest of the run.
     */
    private static HttpServer refusing;

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs once per subclass; the null check keeps a second server from being
        // started.
        if (server == null) {
            // Port 0 lets the system choose a free port, and getUrl reports the one actually
            // bound.
            server = ContentServer.start(0);
            System.setProperty("content.server.url", server.getUrl());
        }
    }

    /** SPUtils keeps its store in a static map across tests: empty it, as a fresh install has it. */
    @Before
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    /**
     * Runs the action with the request layer pointed at another server: "refusing" (a server on
     * localhost that answers every request with code "1") or "down" (nothing listens).
     */
    protected static void withServer(String which, Runnable action) {
        try {
            if (refusing == null) {
                refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                refusing.createContext("/", ex -> {
                    // Any path gets the same fixed JSON body with a non-zero code, so every
                    // request counts as refused by the server.
                    byte[] body = "{\"code\":\"1\",\"msg\":\"服务维护中\"}".getBytes(StandardCharsets.UTF_8);
                    // The length is known up front, so it is sent as a fixed Content-Length
                    // instead of chunked encoding.
                    ex.sendResponseHeaders(200, body.length);
                    ex.getResponseBody().write(body);
                    ex.close();
                });
                refusing.start();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Any value other than "refusing" means "down": port 1 on localhost has no listener, so
        // requests fail to connect.
        int port = "refusing".equals(which) ? refusing.getAddress().getPort() : 1;
        System.setProperty("content.server.url", "http://localhost:" + port);
        try {
            action.run();
        } finally {
            // Restored in finally so a failing action cannot leave later tests pointed at the
            // other server.
            System.setProperty("content.server.url", server.getUrl());
        }
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier condition) {
        // Deadline 10 000 ms from now in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor moves the paused looper's clock 10 ms and runs whatever fell due; with the
            // 10 ms sleep below, delayed posts fire close to real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition was checked once more on this pass, so a result arriving right at the
            // deadline still passes.
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // The sleep gives network threads real time to deliver their answers to the
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the loop keeps polling until the condition
                // or the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps the row at the position of a list, as a user does. */
    protected static void tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls there and the looper runs the layout first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Scrolls a list to its last row and moves it on, which fires its scroll-state listeners. */
    protected static void scrollToEnd(RecyclerView list) {
        // On an empty adapter this scrolls to position -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // A one-pixel smooth scroll changes the scroll state, which is what load-more listeners
        // watch; the tiny distance keeps the list at its end.
        list.smoothScrollBy(0, 1);
    }

    /** A fresh phone number registered on the server (password "123456"). */
    protected static String newAccount() {
        String phone = newPhone();
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId("chessre");
        req.setLoginAccount(phone);
        req.setPassword("123456");
        // Registration is done directly through the framework request, and a body containing code
        // "0" is taken as success.
        assertTrue(answer(cb -> RequestLogin.register(req, cb)).contains("\"code\":\"0\""));
        return phone;
    }

    /** Logs a fresh account in through LoginActivity; returns its phone. */
    protected static String loginNewUser() {
        String phone = newAccount();
        // A new LoginActivity is built each time, so callers need no screen of their own.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.lg_phone, phone);
        fill(login, R.id.lg_password, "123456");
        click(login, R.id.login_btn);
        // Waits on the stored login state rather than the screen finishing.
        waitUntil(ResponseUtils::isLogin);
        return phone;
    }

    /** Sends a request through the framework and waits for the body (or the error text). */
    protected static String answer(Consumer<StringCallback> request) {
        // Stays null until a callback fires; an error is stored as "error " plus the exception, so
        // a failure still ends the wait and shows up in the returned text.
        AtomicReference<String> body = new AtomicReference<>();
        request.accept(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                body.set("error " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                body.set(response);
            }
        });
        waitUntil(() -> body.get() != null);
        return body.get();
    }

    protected static String newPhone() {
        // "138" followed by eight digits from 10000000 to 99999999, always eleven digits, for
        // example 13810000000.
        return "138" + (10000000 + new Random().nextInt(90000000));
    }

    protected static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and runs what the tap posted (ButterKnife's click debounce re-arms by a post). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one has no standard message view.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps the OK button of the latest (appcompat) dialog; the dialog calls back by a post. */
    protected static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the dialog's posted callback before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
