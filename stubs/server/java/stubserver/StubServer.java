// Stand-in for the app's backend API server, which cannot be had here (see README.md, "The stand-in API server").
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Stands in for the app's backend: the API that unnamed.ApiService declares, on its own storage
 * (see Store), and the media files under the paths the videos carry.
 * Start: java stubserver.StubServer [port=8089] [dataDir=target/stub-data]
 */
public class StubServer {
    static final int PAGE_SIZE = 10;

    private final int port;
    private final Path dataDir;
    private final Gson gson = new Gson();
    private Store store;
    private HttpServer server;
    private ExecutorService executor;

    public StubServer(int port, Path dataDir) {
        this.port = port;
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dir = Paths.get(args.length > 1 ? args[1] : "target/stub-data");
        new StubServer(port, dir).start();
        System.out.println("Stub server on http://localhost:" + port + " (data: " + dir.toAbsolutePath() + ")");
    }

    public void start() throws IOException {
        store = new Store(dataDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                byte[] body = ex.getRequestBody().readAllBytes();
                Reply reply;
                synchronized (store) {
                    reply = route(method, path, body, ex.getRequestHeaders().getFirst("Content-Type"));
                }
                send(ex, reply.code, "application/json; charset=utf-8", gson.toJson(reply.json).getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") || method.equals("HEAD")) {
                serveMedia(ex, path);
            } else {
                send(ex, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "application/json; charset=utf-8", gson.toJson(status(false, "Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Reply route(String method, String path, byte[] body, String contentType) throws IOException {
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        if (get && path.equals("/api/categories")) return ok(categories());
        if (post && path.equals("/api/videos/list")) return ok(videoList(json(body)));
        if (post && path.equals("/api/videos/popular")) return ok(popular(json(body)));
        if (get && path.equals("/api/videos/trending")) return ok(trending());
        if (post && path.equals("/api/videos/search")) return ok(search(json(body)));
        if (get && path.equals("/api/search/titles")) return ok(titles());
        if (post && path.equals("/api/videos/related")) return ok(related(json(body)));
        if (post && path.equals("/api/videos/action")) return ok(action(json(body)));
        if (post && path.equals("/api/videos/count")) return ok(count(json(body)));
        if (post && path.equals("/api/videos/report")) return ok(report(json(body)));
        if (post && path.equals("/api/user/signin")) return signIn(json(body));
        if (post && path.equals("/api/user/forgot-password")) return ok(forgotPassword(json(body)));
        if (post && path.equals("/api/user/signup")) return ok(signUp(Multipart.parse(body, contentType)));
        if (post && path.equals("/api/user/profile")) return ok(updateProfile(Multipart.parse(body, contentType)));
        if (post && path.equals("/api/videos/upload")) return upload(Multipart.parse(body, contentType));
        return new Reply(404, status(false, "Not found: " + method + " " + path));
    }

    // ---- categories and languages

    private JsonObject categories() {
        JsonObject r = status(true, "");
        JsonArray categories = new JsonArray();
        for (Store.Category c : store.data.categories) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("logo", c.logo);
            o.addProperty("name", c.name);
            categories.add(o);
        }
        JsonArray languages = new JsonArray();
        for (Store.Language l : store.data.languages) {
            JsonObject o = new JsonObject();
            o.addProperty("id", l.id);
            o.addProperty("value", l.value);
            languages.add(o);
        }
        r.add("category", categories);
        r.add("language", languages);
        return r;
    }

    // ---- video lists

    private static final Comparator<Store.Video> NEWEST = Comparator.comparingInt((Store.Video v) -> v.id).reversed();
    private static final Comparator<Store.Video> OLDEST = Comparator.comparingInt(v -> v.id);
    private static final Comparator<Store.Video> MOST_VIEWED = Comparator.comparingInt((Store.Video v) -> -v.view).thenComparing(NEWEST);
    private static final Comparator<Store.Video> MOST_LIKED = Comparator.comparingInt((Store.Video v) -> -v.like_count).thenComparing(MOST_VIEWED);

    /**
     * c_id and l_id both 0: the videos of user_id (any status). Otherwise published videos,
     * filtered by c_id / l_id when > 0. order_by (when not -1): 2 newest, 0 oldest, 1 most viewed;
     * else sort: 1 oldest, 2 newest, 3 fewest downloads, 4 most downloads, other newest.
     */
    private JsonObject videoList(JsonObject req) {
        int cId = integer(req, "c_id");
        int lId = integer(req, "l_id");
        int orderBy = integer(req, "order_by");
        int sort = integer(req, "sort");
        int userId = integer(req, "user_id");
        boolean ofUser = cId == 0 && lId == 0;
        List<Store.Video> list = store.data.videos.stream()
                .filter(v -> ofUser ? v.user_id == userId : v.status == 1)
                .filter(v -> cId <= 0 || v.category_id == cId)
                .filter(v -> lId <= 0 || v.language_id == lId)
                .collect(Collectors.toList());
        Comparator<Store.Video> order;
        if (orderBy != -1) {
            order = orderBy == 0 ? OLDEST : orderBy == 1 ? MOST_VIEWED : NEWEST;
        } else if (sort == 1) {
            order = OLDEST;
        } else if (sort == 3) {
            order = Comparator.comparingInt((Store.Video v) -> v.download_count).thenComparing(NEWEST);
        } else if (sort == 4) {
            order = Comparator.comparingInt((Store.Video v) -> -v.download_count).thenComparing(NEWEST);
        } else {
            order = NEWEST;
        }
        list.sort(order);
        return page(list, integer(req, "page"), String.valueOf(userId));
    }

    /** Published videos, most liked first; a given video_id comes first. */
    private JsonObject popular(JsonObject req) {
        int videoId = integer(req, "video_id");
        List<Store.Video> list = published();
        list.sort(MOST_LIKED);
        Store.Video pushed = store.video(videoId);
        if (pushed != null && pushed.status == 1) {
            list.remove(pushed);
            list.add(0, pushed);
        }
        return page(list, integer(req, "page"), string(req, "user_id"));
    }

    /** The ten most viewed published videos. */
    private JsonObject trending() {
        List<Store.Video> list = published();
        list.sort(MOST_VIEWED);
        List<Store.Video> top = list.subList(0, Math.min(10, list.size()));
        return videos(top, top.size(), null);
    }

    /** Published videos whose title, category or language contains the keyword, newest first. */
    private JsonObject search(JsonObject req) {
        String keyword = string(req, "keyword");
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Store.Video> list = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Store.Video v : published()) {
                Store.Category c = store.category(v.category_id);
                Store.Language l = store.language(v.language_id);
                if (v.title.toLowerCase(Locale.ROOT).contains(k)
                        || (c != null && c.name.toLowerCase(Locale.ROOT).contains(k))
                        || (l != null && l.value.toLowerCase(Locale.ROOT).contains(k))) {
                    list.add(v);
                }
            }
        }
        list.sort(NEWEST);
        return videos(list, list.size(), string(req, "user_id"));
    }

    private JsonObject titles() {
        List<Store.Video> list = published();
        list.sort(NEWEST);
        JsonArray data = new JsonArray();
        for (Store.Video v : list) {
            JsonObject o = new JsonObject();
            o.addProperty("id", v.id);
            o.addProperty("title", v.title);
            data.add(o);
        }
        JsonObject r = status(true, "");
        r.add("data", data);
        return r;
    }

    /** Up to ten published videos of the same category, then of the same language. */
    private JsonObject related(JsonObject req) {
        Store.Video video = store.video(integer(req, "v_id"));
        if (video == null) return status(false, "Video not found");
        List<Store.Video> list = published().stream()
                .filter(v -> v.id != video.id && (v.category_id == video.category_id || v.language_id == video.language_id))
                .sorted(Comparator.comparingInt((Store.Video v) -> v.category_id == video.category_id ? 0 : 1).thenComparing(NEWEST))
                .limit(10)
                .collect(Collectors.toList());
        return videos(list, list.size(), string(req, "user_id"));
    }

    private List<Store.Video> published() {
        return store.data.videos.stream().filter(v -> v.status == 1).collect(Collectors.toList());
    }

    private JsonObject page(List<Store.Video> list, int page, String userId) {
        int from = Math.min(Math.max(page, 0) * PAGE_SIZE, list.size());
        int to = Math.min(from + PAGE_SIZE, list.size());
        return videos(list.subList(from, to), list.size(), userId);
    }

    private JsonObject videos(List<Store.Video> list, int count, String userId) {
        JsonArray data = new JsonArray();
        for (Store.Video v : list) data.add(video(v, userId));
        JsonObject r = status(true, list.isEmpty() ? "No videos found" : "");
        r.addProperty("count", count);
        r.add("data", data);
        return r;
    }

    private JsonObject video(Store.Video v, String userId) {
        Store.Category c = store.category(v.category_id);
        Store.Language l = store.language(v.language_id);
        Store.User u = store.user(v.user_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("title", v.title);
        o.addProperty("path", v.path);
        o.addProperty("thumbnail", v.thumbnail);
        o.addProperty("size", v.size);
        o.addProperty("view", String.valueOf(v.view));
        o.addProperty("category_name", c == null ? "" : c.name);
        o.addProperty("language_name", l == null ? "" : l.value);
        o.addProperty("language_id", v.language_id);
        o.addProperty("video_of_day", v.video_of_day);
        o.addProperty("like", userId != null && v.liked_by.contains(userId) ? 1 : 0);
        o.addProperty("like_count", v.like_count);
        o.addProperty("download_count", v.download_count);
        o.addProperty("share_count", v.share_count);
        o.addProperty("status", v.status);
        o.addProperty("username", u == null ? "" : u.name);
        o.addProperty("email", u == null ? "" : u.email);
        o.addProperty("is_cf_video", false);
        o.addProperty("cf_video_url", "");
        JsonArray info = new JsonArray();
        if (u != null) {
            JsonObject i = new JsonObject();
            i.addProperty("id", String.valueOf(u.id));
            i.addProperty("name", u.name);
            i.addProperty("email", u.email);
            i.addProperty("user_img", u.user_img);
            info.add(i);
        }
        o.add("userinfo", info);
        return o;
    }

    // ---- counts and reports

    /** type "view" counts a view; type "like" likes (value 1) or unlikes (value 0) for phone_id. */
    private JsonObject action(JsonObject req) throws IOException {
        Store.Video v = store.video(integer(req, "video_id"));
        if (v == null) return status(false, "Video not found");
        String type = string(req, "type");
        if ("view".equals(type)) {
            v.view++;
            store.save();
            return status(true, "View counted");
        }
        if ("like".equals(type)) {
            String who = string(req, "phone_id");
            if (who == null || who.isEmpty() || who.equals("0")) return status(false, "Please sign in to like videos");
            if (integer(req, "value") == 1) {
                if (!v.liked_by.contains(who)) {
                    v.liked_by.add(who);
                    v.like_count++;
                }
                store.save();
                return status(true, "Liked");
            }
            if (v.liked_by.remove(who)) v.like_count = Math.max(0, v.like_count - 1);
            store.save();
            return status(true, "Unliked");
        }
        return status(false, "Unknown action: " + type);
    }

    /** type "download" or "share" adds one to that count. */
    private JsonObject count(JsonObject req) throws IOException {
        Store.Video v = store.video(integer(req, "video_id"));
        if (v == null) return status(false, "Video not found");
        String type = string(req, "type");
        if ("download".equals(type)) {
            v.download_count++;
        } else if ("share".equals(type)) {
            v.share_count++;
        } else {
            return status(false, "Unknown count: " + type);
        }
        store.save();
        return status(true, "Count updated");
    }

    private JsonObject report(JsonObject req) throws IOException {
        Store.Video v = store.video(integer(req, "report_v_id"));
        if (v == null) return status(false, "Video not found");
        String content = string(req, "report_v_content");
        if (content == null || content.trim().isEmpty()) return status(false, "Please choose a reason");
        Store.Report r = new Store.Report();
        r.id = store.data.reports.size() + 1;
        r.video_id = v.id;
        r.content = content;
        r.description = string(req, "report_description");
        store.data.reports.add(r);
        store.save();
        return status(true, "Thank you, your report has been submitted");
    }

    // ---- accounts

    /** Wrong credentials: status false. A blocked account: HTTP 403. */
    private Reply signIn(JsonObject req) {
        String email = string(req, "email");
        String password = string(req, "password");
        Store.User u = email == null ? null : store.userByEmail(email.trim());
        if (u == null || !u.password.equals(password)) return ok(status(false, "Invalid email or password"));
        if (u.blocked) return new Reply(403, status(false, "Your access has been blocked by admin"));
        return ok(account(u, "Signed in successfully"));
    }

    /** Sends (into outbox.txt in the data directory) a reminder of the account's password. */
    private JsonObject forgotPassword(JsonObject req) throws IOException {
        String email = string(req, "email");
        Store.User u = email == null ? null : store.userByEmail(email.trim());
        if (u == null) return status(false, "No account found for this email");
        String mail = "To: " + u.email + "\nSubject: Your password\n\nHello " + u.name + ", your password is: " + u.password + "\n\n";
        Files.write(dataDir.resolve("outbox.txt"), mail.getBytes(StandardCharsets.UTF_8),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        return status(true, "Your password has been sent to " + u.email);
    }

    /** Parts: user_data = JSON {email, password, name}; user_img optional. */
    private JsonObject signUp(Map<String, Multipart.Part> parts) throws IOException {
        JsonObject req = json(text(parts, "user_data"));
        String email = trimmed(req, "email");
        String password = string(req, "password");
        String name = trimmed(req, "name");
        if (email.isEmpty() || name.isEmpty() || password == null || password.isEmpty()) {
            return status(false, "Name, email and password are required");
        }
        if (store.userByEmail(email) != null) return status(false, "This email is already registered");
        Store.User u = new Store.User();
        u.id = store.nextUserId();
        u.name = name;
        u.email = email;
        u.password = password;
        u.user_img = "/users/";
        Multipart.Part img = parts.get("user_img");
        if (img != null && img.data.length > 0) u.user_img = saveMedia("users", u.id + "_" + System.currentTimeMillis(), img, ".jpg");
        store.data.users.add(u);
        store.save();
        return account(u, "Registered successfully, please sign in");
    }

    /** Parts: user_data = JSON {name, user_id}; user_img optional. */
    private JsonObject updateProfile(Map<String, Multipart.Part> parts) throws IOException {
        JsonObject req = json(text(parts, "user_data"));
        Store.User u = store.user(integer(req, "user_id"));
        if (u == null) return status(false, "User not found");
        String name = trimmed(req, "name");
        if (name.isEmpty()) return status(false, "Name is required");
        u.name = name;
        Multipart.Part img = parts.get("user_img");
        if (img != null && img.data.length > 0) u.user_img = saveMedia("users", u.id + "_" + System.currentTimeMillis(), img, ".jpg");
        store.save();
        return account(u, "Profile updated");
    }

    private JsonObject account(Store.User u, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("username", u.name);
        data.addProperty("useremail", u.email);
        data.addProperty("user_id", String.valueOf(u.id));
        data.addProperty("user_img", u.user_img);
        JsonObject r = status(true, message);
        r.add("data", data);
        return r;
    }

    // ---- upload

    /**
     * Parts: video_file, upload_data = JSON {u_video_category, u_video_title, u_video_language
     * (name), u_video_email, u_video_username, u_video_size}, img_file. The uploader is found by
     * email; a blocked uploader gets HTTP 403. The video is published at once.
     */
    private Reply upload(Map<String, Multipart.Part> parts) throws IOException {
        JsonObject req = json(text(parts, "upload_data"));
        Store.User u = store.userByEmail(trimmed(req, "u_video_email"));
        if (u == null) return ok(status(false, "Unknown uploader, please sign in again"));
        if (u.blocked) return new Reply(403, status(false, "Suspicious Activity Detected"));
        String title = trimmed(req, "u_video_title");
        Store.Category c = store.category(integer(req, "u_video_category"));
        Store.Language l = store.languageByName(trimmed(req, "u_video_language"));
        Multipart.Part video = parts.get("video_file");
        Multipart.Part thumb = parts.get("img_file");
        if (title.isEmpty()) return ok(status(false, "Please enter a title"));
        if (c == null) return ok(status(false, "Please choose a category"));
        if (l == null) return ok(status(false, "Please choose a language"));
        if (video == null || video.data.length == 0) return ok(status(false, "Please select a video"));
        Store.Video v = new Store.Video();
        v.id = store.nextVideoId();
        v.title = title;
        v.category_id = c.id;
        v.language_id = l.id;
        v.user_id = u.id;
        v.path = saveMedia("videos", String.valueOf(v.id), video, ".mp4");
        if (thumb != null && thumb.data.length > 0) {
            v.thumbnail = saveMedia("thumbnails", String.valueOf(v.id), thumb, ".jpg");
        } else {
            v.thumbnail = "/thumbnails/" + v.id + ".png";
            Files.write(store.mediaFile(v.thumbnail), Media.png(v.id));
        }
        String size = trimmed(req, "u_video_size");
        v.size = size.isEmpty() ? (video.data.length / 1024) + " kB" : size;
        v.status = 1;
        store.data.videos.add(v);
        store.save();
        return ok(status(true, "Video uploaded successfully"));
    }

    private String saveMedia(String folder, String name, Multipart.Part part, String defaultExt) throws IOException {
        String ext = defaultExt;
        if (part.filename != null && part.filename.matches(".*\\.[A-Za-z0-9]{1,5}")) {
            ext = part.filename.substring(part.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT);
        }
        String path = "/" + folder + "/" + name + ext;
        Path file = store.mediaFile(path);
        Files.createDirectories(file.getParent());
        Files.write(file, part.data);
        return path;
    }

    // ---- media

    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("mp4", "video/mp4");
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("webp", "image/webp");
    }

    private void serveMedia(HttpExchange ex, String path) throws IOException {
        Path file = store.mediaFile(path);
        if (file == null || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
        send(ex, 200, type, Files.readAllBytes(file));
    }

    // ---- helpers

    private static final class Reply {
        final int code;
        final JsonObject json;

        Reply(int code, JsonObject json) {
            this.code = code;
            this.json = json;
        }
    }

    private static Reply ok(JsonObject json) {
        return new Reply(200, json);
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private JsonObject json(byte[] body) {
        return json(new String(body, StandardCharsets.UTF_8));
    }

    private JsonObject json(String text) {
        JsonObject o = text == null || text.trim().isEmpty() ? null : gson.fromJson(text, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        Multipart.Part p = parts.get(name);
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8);
    }

    private static int integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String trimmed(JsonObject o, String key) {
        String s = string(o, key);
        return s == null ? "" : s.trim();
    }
}
