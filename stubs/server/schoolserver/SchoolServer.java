/*
 * Stand-in for the school's REST server (the paths of app.network.ApiService). It is no part of the
 * app: the app's start and tests run it on a free loopback port, because the real server cannot be
 * reached here. It answers from a JSON data file (see stubs/sample-school.json for its shape) and
 * from the request; logins issue random tokens and password changes are kept in memory.
 */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Month;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

public final class SchoolServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    /** One path of ApiService: method, template segments ({x} = a value), and its answer. */
    private static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final BiFunction<Map<String, String>, String, Reply> answer; // (path values, request body)

        Route(String method, String template, boolean open, BiFunction<Map<String, String>, String, Reply> answer) {
            this.method = method;
            this.parts = template.split("/");
            this.open = open;
            this.answer = answer;
        }

        /** The path values, or null when the path is not this route's. */
        Map<String, String> match(String method, String[] segs) {
            if (!this.method.equals(method) || segs.length != parts.length) return null;
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) values.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                else if (!parts[i].equalsIgnoreCase(segs[i])) return null;
            }
            return values;
        }
    }

    private static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private SchoolServer(JsonObject data) {
        this.data = data;
        routes.add(new Route("POST", "token", true, (v, body) -> login(form(body))));
        routes.add(new Route("POST", "api/Login/ChangePassword", true, (v, body) -> changePassword(body)));
        routes.add(new Route("GET", "api/Login/SelectBranches/ncs", true, (v, body) -> ok(list("branches"))));
        get("api/Login/BranchDetails/ncs/{CID}", v -> records("organisations", v, "CID", "CID"));
        get("api/StudentInformation/BindStudentDetails/ncs/{InstitutionId}",
                v -> records("students", v, "InstitutionId", "InstitutionId"));
        get("api/StudentInformation/BindAcademicYear/ncs/{InstitutionId}",
                v -> records("academicYears", v, "InstitutionId", "InstitutionId"));
        get("api/StudentInformation/GetDefaultAcademicYear/ncs/{CID}", v -> records("academicYearRanges", v, "CID", "CID"));
        get("api/Attendance/GetAttendance/ncs/{institutionId}/{CID}",
                v -> records("monthlyAttendance", v, "InstitutionId", "institutionId", "CID", "CID"));
        get("api/Attendance/GetMonthAttendance/ncs/{institutionId}/{CID}/{strMonth}/{strYear}", v -> {
            int month = monthOf(v.get("strMonth"));
            int year = number(v.get("strYear"));
            return where(records("dailyAttendance", v, "InstitutionId", "institutionId", "CID", "CID"),
                    r -> inMonth(r, "Date", year, month));
        });
        get("api/Exams/BindExams/ncs/{CID}", v -> records("exams", v, "CID", "CID"));
        get("api/Exams/GetExamMarks/ncs/{EnrollId}/{ExamId}",
                v -> records("subjectMarks", v, "EnrollId", "EnrollId", "ExamsID", "ExamId"));
        get("api/Exams/BindExamDetails/ncs/{InstitutionId}/{AcademicYearID}",
                v -> records("examResults", v, "InstitutionId", "InstitutionId", "AcademicYearID", "AcademicYearID"));
        get("api/Fees/BindFeeDetails/ncs/{institutionId}", v -> records("feeSummaries", v, "InstitutionId", "institutionId"));
        get("api/Fees/GetFeePaymentDetails/ncs/{EnrollId}", v -> records("feeReceipts", v, "EnrollId", "EnrollId"));
        get("api/Fees/GetFeeWiseDues/ncs/{EnrollId}", v -> records("feeDues", v, "EnrollId", "EnrollId"));
        get("api/TimeTable/GetBindTimeTable/ncs/{institutionId}/{CID}/{weekdays}", v -> {
            String day = v.get("weekdays");
            return where(records("timetable", v, "InstitutionId", "institutionId", "CID", "CID"),
                    r -> day.equals("0") || day.equals(text(r, "Weekday")));
        });
        get("api/TimeTable/GetBindExamTimeTable/ncs/{CID}/{ExamsID}",
                v -> records("examTimetable", v, "CID", "CID", "ExamsID", "ExamsID"));
        get("api/NoticeBoard/GetBindNoticeBoard/ncs/{CID}", v -> records("notices", v, "CID", "CID"));
        get("api/HomeWork/BindHomeWorkStudentDetails/ncs/{InstitutionId}/{Date}", v -> {
            String[] ymd = v.get("Date").split("/"); // "2026/12/0"
            int year = number(ymd[0]);
            int month = ymd.length > 1 ? number(ymd[1]) : -1;
            return where(records("homework", v, "InstitutionId", "InstitutionId"), r -> inMonth(r, "HomeworkDate", year, month));
        });
        get("api/Library/GetBindLibrary/ncs/{institutionId}", v -> records("library", v, "InstitutionId", "institutionId"));
        get("API/Scheduler/GetBindScheduler/ncs/{CID}/{Date}", v -> {
            String date = v.get("Date"); // "2026-12-01"
            int year = date.length() >= 7 ? number(date.substring(0, 4)) : -1;
            int month = date.length() >= 7 ? number(date.substring(5, 7)) : -1;
            return where(records("scheduler", v, "CID", "CID"), r -> inMonth(r, "SchedulerDate", year, month));
        });
        get("api/Holidays/BindHolidays/ncs/{CID}", v -> records("holidays", v, "CID", "CID"));
    }

    private void get(String template, Function<Map<String, String>, JsonArray> answer) {
        routes.add(new Route("GET", template, false, (v, body) -> ok(answer.apply(v))));
    }

    // ---- starting and stopping ----

    public static SchoolServer start(Path dataFile) throws IOException {
        return start(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    public static SchoolServer start(String json) throws IOException {
        return start(json, 0);
    }

    private static SchoolServer start(String json, int port) throws IOException {
        SchoolServer server = new SchoolServer(JsonParser.parseString(json).getAsJsonObject());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves args[0] (default stubs/sample-school.json) on port args[1] (default a free one). */
    public static void main(String[] args) throws IOException {
        Path file = Paths.get(args.length > 0 ? args[0] : "stubs/sample-school.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        SchoolServer server = start(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), port);
        System.out.println(server.url());
    }

    // ---- requests ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = answer(ex);
        } catch (RuntimeException e) {
            reply = error(500, "server_error");
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply answer(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        String[] segs = raw.replaceFirst("^/+", "").split("/", -1);
        for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (Route route : routes) {
            Map<String, String> values = route.match(ex.getRequestMethod(), segs);
            if (values == null) continue;
            if (!route.open && !authorized(ex.getRequestHeaders().get("Authorization"))) {
                return error(401, "unauthorized");
            }
            return route.answer.apply(values, body);
        }
        return error(404, "not_found");
    }

    /** True when any Authorization value (there may be several) carries a token issued here. */
    private boolean authorized(List<String> headers) {
        if (headers == null) return false;
        for (String header : headers) {
            for (String part : header.split(",")) {
                String value = part.trim();
                if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
                if (!value.isEmpty() && tokens.contains(value)) return true;
            }
        }
        return false;
    }

    private synchronized Reply login(Map<String, String> form) {
        for (JsonElement e : list("users")) {
            JsonObject user = e.getAsJsonObject();
            if ("password".equals(form.get("grant_type"))
                    && text(user, "username").equals(form.get("username"))
                    && text(user, "password").equals(form.get("password"))
                    && text(user, "CID").equals(form.get("CID"))) {
                byte[] random = new byte[24];
                RANDOM.nextBytes(random);
                StringBuilder token = new StringBuilder();
                for (byte b : random) token.append(String.format("%02x", b));
                tokens.add(token.toString());
                JsonObject session = new JsonObject();
                session.addProperty("access_token", token.toString());
                session.add("institutionId", user.get("institutionId"));
                session.add("studentName", user.get("studentName"));
                session.add("studentPhoto", user.get("studentPhoto"));
                return ok(session);
            }
        }
        return error(400, "invalid_grant");
    }

    /** Body: {"OrgCode","UserName","NewPassword","OldPassword"}; sets the new password of that user. */
    private synchronized Reply changePassword(String body) {
        JsonObject params;
        try {
            params = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "invalid_request");
        }
        String name = text(params, "UserName");
        String newPassword = text(params, "NewPassword");
        boolean changed = false;
        for (JsonElement e : list("users")) {
            JsonObject user = e.getAsJsonObject();
            if (!newPassword.isEmpty() && text(user, "username").equals(name)
                    && text(user, "password").equals(text(params, "OldPassword"))) {
                user.addProperty("password", newPassword);
                changed = true;
            }
        }
        return changed ? ok(params) : error(400, "invalid_grant");
    }

    // ---- records ----

    private JsonArray list(String name) {
        JsonElement list = data.get(name);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** The records of a list whose keys equal path values, given as pairs: record key, path name. */
    private JsonArray records(String name, Map<String, String> values, String... keyAndPathName) {
        return where(list(name), r -> {
            for (int i = 0; i < keyAndPathName.length; i += 2) {
                if (!text(r, keyAndPathName[i]).equals(values.get(keyAndPathName[i + 1]))) return false;
            }
            return true;
        });
    }

    private static JsonArray where(JsonArray records, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : records) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    /** Whether the record's date (yyyy-MM-dd...) falls in that month of that year. */
    private static boolean inMonth(JsonObject record, String key, int year, int month) {
        String date = text(record, key);
        return date.length() >= 7 && number(date.substring(0, 4)) == year && number(date.substring(5, 7)) == month;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A month number 1-12, or an English month name (full or at least its first three letters). */
    private static int monthOf(String s) {
        int n = number(s);
        if (n >= 1 && n <= 12) return n;
        String name = s.trim().toUpperCase(Locale.ROOT);
        for (Month m : Month.values()) {
            if (name.length() >= 3 && m.name().startsWith(name)) return m.getValue();
        }
        return -1;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String code) {
        JsonObject body = new JsonObject();
        body.addProperty("error", code);
        return new Reply(status, body);
    }
}
