/*
 * Abstract logging facade with one process-wide instance: getInstance creates a LevelLogger at
 * Log.DEBUG on first use, unless setLogger installed another logger first. Both methods are
 * synchronized on the class, so a check-and-create and a replacement never interleave. createTag
 * adds the WM- prefix and caps the part after it at MAX_TAG_LENGTH characters.
 */
package unnamed;

import android.util.Log;

public abstract class Logger {

    public static final int MAX_TAG_LENGTH = 20;

    public static Logger instance;

    public Logger(int loggingLevel) {
    }

    public synchronized static Logger getInstance() {
        if (instance == null) {
            instance = new LevelLogger(Log.DEBUG);
        }
        return instance;
    }

    public synchronized static void setLogger(Logger logger) {
        instance = logger;
    }

    /**
     * Throws NullPointerException on a null subTag. Example: "Worker" gives "WM-Worker", and a
     * 25-character name keeps its first 20 characters, giving a 23-character tag.
     */
    public static String createTag(String subTag) {
        // room for the "WM-" prefix and the longest tag
        StringBuilder tagBuilder = new StringBuilder(23);
        int maxLength = MAX_TAG_LENGTH;
        tagBuilder.append("WM-");
        // The >= test also takes exactly 20 characters, where substring returns the whole string,
        // so the result matches the else branch.
        if (subTag.length() >= maxLength) {
            tagBuilder.append(subTag.substring(0, maxLength));
        } else {
            tagBuilder.append(subTag);
        }

        return tagBuilder.toString();
    }

    public abstract void verbose(String tag, String message, Throwable... throwables);

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public static class LevelLogger extends Logger {

        /**
         * Threshold compared with android.util.Log priorities, VERBOSE 2 up to ERROR 6; a method's
         * check passes only when level is at or below that method's priority.
         */
        public int level;

        public LevelLogger(int level) {
            super(level);
            this.level = level;
        }

        @Override
        public void verbose(String tag, String message, Throwable... throwables) {
            // With the default level Log.DEBUG (3), this check fails because VERBOSE is 2, while
            // debug and every higher level pass.
            if (level <= Log.VERBOSE) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void debug(String tag, String message, Throwable... throwables) {
            if (level <= Log.DEBUG) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void info(String tag, String message, Throwable... throwables) {
            if (level <= Log.INFO) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void warning(String tag, String message, Throwable... throwables) {
            if (level <= Log.WARN) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }

        @Override
        public void error(String tag, String message, Throwable... throwables) {
            if (level <= Log.ERROR) {
                if (throwables != null && throwables.length >= 1) {
                    Throwable throwable = throwables[0];
                }
            }
        }
    }
}
