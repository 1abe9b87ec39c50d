/*
 * Mutable name and path pair, both null until set; because it is Serializable, its two Strings are
 * written out whole when it goes into a Bundle.
 */
package unnamed;

import java.io.Serializable;

/**
 * A saved or status video passed to the display screen as an Intent extra.
 */
public class VideoItem implements Serializable {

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
