package com.alberex.ncs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.school.AppConstants;
import schoolserver.SchoolServer;

/** Runs the stub school server for a test class and drives the app's screens against it. */
public final class TestSupport {
    public static SchoolServer server;
    /** The message the app shows when the server refuses a request or gives no answer. */
    public static final String SOMETHING_WENT_WRONG = "Oops Something Went Wrong!";

    /** Serves the given data file and points the app's server setting at it. */
    public static void startServer(String dataFile) throws Exception {
        server = SchoolServer.start(Paths.get(dataFile));
        AppConstants.serverUrl = server.url();
    }

    public static void stopServer() {
        server.stop();
    }

    /**
     * A fresh stub server for each test on the tests' school (src/test/resources/school.json),
     * whose {today+N} dates are written relative to the day the tests run.
     */
    public static class Server extends ExternalResource {
        @Override
        protected void before() throws Throwable {
            String json = new String(Files.readAllBytes(Paths.get("src/test/resources/school.json")), "UTF-8");
            Matcher m = Pattern.compile("\\{today([+-]\\d+)?}").matcher(json);
            StringBuffer out = new StringBuffer();
            while (m.find()) {
                m.appendReplacement(out, LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString());
            }
            server = SchoolServer.start(m.appendTail(out).toString());
            AppConstants.serverUrl = server.url();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** The server refuses the signed-in student's requests from now on, as once a session has expired. */
    public static void expireSession() {
        LoginActivity.token = "expired";
    }

    /** Requests from now on get no answer: nothing listens on port 1. */
    public static void cutNetwork() {
        AppConstants.serverUrl = "http://127.0.0.1:1/";
    }

    /** Waits for the app's error message, then checks that no loader is left showing. */
    public static void showsError(String message) throws InterruptedException {
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue("loader closed", loader == null || !loader.isShowing());
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Starts the activity that {@code from} started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs in as the given user on the given branch, from LoginActivity as the splash opens it. */
    public static LoginActivity login(String user, String password, int branch) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> login.branchSpinner.getAdapter() != null);
        login.branchSpinner.setSelection(branch);
        shadowOf(Looper.getMainLooper()).idle();
        login.userNameEditText.setText(user);
        login.passwordEditText.setText(password);
        login.signInButton.performClick();
        return login;
    }

    /** Signs in as the test student and opens HomeActivity with the issued values. */
    public static HomeActivity home() throws InterruptedException {
        AppConstants.course = null;
        HomeActivity.timeTableEntries.clear();
        LoginActivity login = login("student1", "secret1", 0);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = next(login, HomeActivity.class);
        waitFor(() -> AppConstants.course != null && !HomeActivity.timeTableEntries.isEmpty());
        return home;
    }

    /** Row {@code position} of a list, made and bound by the list's own adapter. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A row made and bound to position {@code first}, then, as a recycled row, to {@code then}. */
    @SuppressWarnings("unchecked")
    public static View rebound(RecyclerView list, int first, int then) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(then));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** The texts a screen shows, one line per visible TextView or Spinner item, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
            out.append(((Spinner) view).getSelectedItem()).append('\n');
        }
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
