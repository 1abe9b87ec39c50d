// Stand-in for the app's backend API server, which cannot be had here (see README.md, "The stand-in API server").
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's storage: one JSON file (db.json) plus the media files under media/, both in the
 * data directory. On first start the seed is copied in and its placeholder media are generated.
 */
final class Store {
    static final class Category {
        int id;
        String name;
        String logo;
    }

    static final class Language {
        int id;
        String value;
    }

    static final class User {
        int id;
        String name;
        String email;
        String password;
        String user_img;
        boolean blocked;
    }

    static final class Video {
        int id;
        String title;
        int category_id;
        int language_id;
        int user_id;
        String path;
        String thumbnail;
        String size;
        int view;
        int like_count;
        int download_count;
        int share_count;
        int video_of_day;
        int status;
        List<String> liked_by = new ArrayList<>();
    }

    static final class Report {
        int id;
        int video_id;
        String content;
        String description;
    }

    static final class Data {
        List<Category> categories = new ArrayList<>();
        List<Language> languages = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Report> reports = new ArrayList<>();
    }

    private static final Path SEED = Paths.get("stubs", "server", "seed", "seed.json");
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    final Path dir;
    final Path media;
    final Data data;

    Store(Path dir) throws IOException {
        this.dir = dir;
        this.media = dir.resolve("media");
        Files.createDirectories(media);
        Path db = dir.resolve("db.json");
        if (Files.exists(db)) {
            try (Reader reader = Files.newBufferedReader(db)) {
                data = gson.fromJson(reader, Data.class);
            }
        } else {
            try (Reader reader = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
                data = gson.fromJson(reader, Data.class);
            }
            for (Category c : data.categories) placeholder(c.logo, c.id);
            for (User u : data.users) placeholder(u.user_img, u.id);
            for (Video v : data.videos) {
                placeholder(v.thumbnail, v.id);
                placeholder(v.path, v.id);
            }
            save();
        }
    }

    private static InputStream openSeed() throws IOException {
        if (Files.exists(SEED)) return Files.newInputStream(SEED);
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json not found (" + SEED.toAbsolutePath() + ")");
        return in;
    }

    /** Writes a generated PNG or MP4 for a media path the seed names, unless it is there. */
    private void placeholder(String path, int seed) throws IOException {
        if (path == null || path.endsWith("/")) return;
        Path file = mediaFile(path);
        if (file == null || Files.exists(file)) return;
        Files.createDirectories(file.getParent());
        Files.write(file, path.endsWith(".mp4") ? Media.mp4(seed) : Media.png(seed));
    }

    /** The file behind a media path such as /videos/1.mp4, or null if it leaves media/. */
    Path mediaFile(String path) {
        Path file = media.resolve(path.replaceFirst("^/+", "")).normalize();
        return file.startsWith(media) ? file : null;
    }

    synchronized void save() throws IOException {
        Path tmp = dir.resolve("db.json.tmp");
        Files.writeString(tmp, gson.toJson(data));
        Files.move(tmp, dir.resolve("db.json"), StandardCopyOption.REPLACE_EXISTING);
    }

    Category category(int id) {
        for (Category c : data.categories) if (c.id == id) return c;
        return null;
    }

    Language language(int id) {
        for (Language l : data.languages) if (l.id == id) return l;
        return null;
    }

    Language languageByName(String name) {
        for (Language l : data.languages) if (l.value.equalsIgnoreCase(name)) return l;
        return null;
    }

    User user(int id) {
        for (User u : data.users) if (u.id == id) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : data.users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    Video video(int id) {
        for (Video v : data.videos) if (v.id == id) return v;
        return null;
    }

    int nextUserId() {
        int max = 0;
        for (User u : data.users) max = Math.max(max, u.id);
        return max + 1;
    }

    int nextVideoId() {
        int max = 0;
        for (Video v : data.videos) max = Math.max(max, v.id);
        return max + 1;
    }
}
