/*
 * An immutable holder of a name, a path and a thumbnail. After deserialization the transient
 * thumbnail is null, so a receiving screen has to load its own image from path.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One WhatsApp status file. It travels as an Intent extra, so the thumbnail is not serialized.
 */
public class StatusItem implements Serializable {

    private final String name;
    private final String path;
    private final transient Bitmap thumbnail;

    public StatusItem(String name, String path, Bitmap thumbnail) {
        this.name = name;
        this.path = path;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }
}
