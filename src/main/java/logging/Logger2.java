package logging;

import timber.log.Timber;

/**
 * The app's logger, over Timber: the static calls log without a tag, tag(..) (and its other
 * names) gives a logger for one tag. Everything goes to the trees planted with addTree.
 */
public class Logger2 {

    public static void addTree(Timber.Tree tree) {
        Timber.plant(tree);
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static Tagged withTag(String tag) {
        return tag(tag);
    }

    public static Tagged forTag(String tag) {
        return tag(tag);
    }

    public static Tagged forName(String tag) {
        return tag(tag);
    }

    public static Tagged tagged(String tag) {
        return tag(tag);
    }

    public static Tagged get(String tag) {
        return tag(tag);
    }

    public static Tagged getLogger(String tag) {
        return tag(tag);
    }

    public static Tagged g(String tag) {
        return tag(tag);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void e(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logFormatted(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void log(Throwable t) {
        Timber.e(t);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void warn(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    /**
     * A logger for one tag. Each call sets the tag on Timber for that call only.
     */
    public static class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        private Timber.Tree tree() {
            return Timber.tag(tag);
        }

        public void debug(String message, Object... args) {
            tree().d(message, args);
        }

        public void debug(Throwable t) {
            tree().d(t);
        }

        public void a(String message, Object... args) {
            tree().d(message, args);
        }

        public void log(String message, Object... args) {
            tree().d(message, args);
        }

        public void log(Throwable t) {
            tree().e(t);
        }

        public void logFormatted(String message, Object... args) {
            tree().d(message, args);
        }

        public void info(String message, Object... args) {
            tree().i(message, args);
        }

        public void i(String message, Object... args) {
            tree().i(message, args);
        }

        public void infoWithThrowable(Throwable t, String message, Object... args) {
            tree().i(t, message, args);
        }

        public void j(Throwable t, String message, Object... args) {
            tree().i(t, message, args);
        }

        public void warn(String message, Object... args) {
            tree().w(message, args);
        }

        public void warn(Throwable t) {
            tree().w(t);
        }

        public void error(String message, Object... args) {
            tree().e(message, args);
        }

        public void errorFormat(String message, Object... args) {
            tree().e(message, args);
        }

        public void error(Throwable t) {
            tree().e(t);
        }

        public void error(Throwable t, String message, Object... args) {
            tree().e(t, message, args);
        }

        public void errorWithMessage(Throwable t, String message, Object... args) {
            tree().e(t, message, args);
        }

        public void e(Throwable t, String message, Object... args) {
            tree().e(t, message, args);
        }

        public void d(Throwable t) {
            tree().e(t);
        }

        public void exception(Throwable t) {
            tree().e(t);
        }

        public void logError(Throwable t) {
            tree().e(t);
        }

        public void logException(Throwable t) {
            tree().e(t);
        }
    }
}
