package app.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Small text, view and Retrofit helpers shared by the screens. The "AndStart" helpers log each
 * finished line under its tag and return a new builder that holds the next label.
 */
public final class TextUtil {

    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder buildString(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder append(String text) {
        return new StringBuilder(text);
    }

    public static String append(String text, int value) {
        return text + value;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatWithInt(String text, int value) {
        return text + value;
    }

    public static String concat(String text, Object value) {
        return text + value;
    }

    public static void append(StringBuilder sb, Object value, TextView view) {
        view.setText(sb.append(value).toString());
    }

    public static void setText(String prefix, Object value, TextView view) {
        view.setText(prefix + value);
    }

    public static void appendAndLog(StringBuilder sb, Object value, String tag) {
        Log.e(tag, sb.append(value).toString());
    }

    public static void append(StringBuilder sb, Object value, String tag) {
        appendAndLog(sb, value, tag);
    }

    public static StringBuilder appendLogAndStart(StringBuilder sb, Object value, String tag, String nextLabel) {
        appendAndLog(sb, value, tag);
        return new StringBuilder(nextLabel);
    }

    public static StringBuilder append(StringBuilder sb, Object value, String tag, String nextLabel) {
        return appendLogAndStart(sb, value, tag, nextLabel);
    }

    public static StringBuilder appendLogTwiceAndStart(StringBuilder sb, Object value, String tag, String label2,
                                                       Object value2, String tag2, String nextLabel) {
        appendAndLog(sb, value, tag);
        return appendLogAndStart(new StringBuilder(label2), value2, tag2, nextLabel);
    }

    public static StringBuilder logTwoAndStart(String label, Object value, String tag, String label2,
                                               Object value2, String tag2, String nextLabel) {
        return appendLogTwiceAndStart(new StringBuilder(label), value, tag, label2, value2, tag2, nextLabel);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static Retrofit.Builder retrofitBuilder(OkHttpClient client, String url) {
        return new Retrofit.Builder().client(client).baseUrl(url);
    }

    public static <T> T createService(Converter.Factory factory, Retrofit.Builder builder, Class<T> service) {
        return builder.addConverterFactory(factory).build().create(service);
    }
}
