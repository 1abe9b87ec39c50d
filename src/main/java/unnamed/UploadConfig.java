package unnamed;

/**
 * Upload limits.
 */
public final class UploadConfig {

    /** Largest video, in megabytes, that may be uploaded. */
    public static final int maxFileSizeMb = 50;
}
