/*
 * Mutable holder pairing a video's display name with its file path; both stay null until their
 * setters run.
 */
package unnamed;

/**
 * A saved .mp4 in the download folder.
 */
public class VideoFile {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
