package io.realm.internal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm's native shared realm (Realm's core is native code that does not load on a
 * desktop JVM): the Realm files of this process, kept in memory by path. A file holds its tables,
 * its schema version and a version count that each commit raises. One instance at a time writes:
 * beginTransaction waits while another instance's transaction is open, and throws when this
 * thread's own is (Realm hands a thread one instance). cancelTransaction puts the tables back as
 * they were when the transaction began; so does the end of the instance that began it, whether
 * closed or dropped without being closed (as the native shared realm rolls back when it is
 * freed), so a transaction left open by a failed write does not keep the file locked.
 * clearAll empties the files in place, as clearing the app's data does (the tests call it as each
 * begins): their tables keep the columns that the app's start made and lose their objects, so an
 * instance opened before it and one opened after see the same empty file.
 */
public final class OsSharedRealm {

    private static final Map<String, File> FILES = new HashMap<>();

    static final class File {
        final Map<String, Table> tables = new LinkedHashMap<>();
        long schemaVersion = -1;
        long version;
        Map<String, Table> snapshot;
        /** The instance in a write transaction (held weakly: the transaction ends with it) and its thread. */
        WeakReference<OsSharedRealm> writer;
        Thread writerThread;

        synchronized boolean isWritableBy(Thread thread) {
            return writer != null && writerThread == thread;
        }

        /** Ends the open transaction, putting the tables back as they were when it began. */
        synchronized void rollback() {
            tables.keySet().retainAll(snapshot.keySet());
            for (Map.Entry<String, Table> entry : snapshot.entrySet()) {
                Table table = tables.get(entry.getKey());
                if (table == null) {
                    tables.put(entry.getKey(), entry.getValue());
                } else {
                    table.restore(entry.getValue());
                }
            }
            endTransaction();
        }

        /** Drops every object, once a transaction another thread has open has ended; this thread's ends here. */
        synchronized void clear() {
            while (writer != null && writer.get() != null && writerThread != Thread.currentThread()) {
                WeakReference<OsSharedRealm> held = writer;
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("Interrupted while waiting for a write transaction", e);
                }
                if (writer == held) {
                    System.gc(); // an instance dropped without being closed ends its transaction once collected
                }
            }
            for (Table table : tables.values()) {
                table.clearObjects();
            }
            version++;
            endTransaction();
        }

        synchronized void endTransaction() {
            snapshot = null;
            writer = null;
            writerThread = null;
            notifyAll();
        }
    }

    /** The version of the data a Realm instance sees; two equal ids saw the same commit. */
    public static final class VersionID {
        private final long version;

        VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }

    private final File file;
    private final String path;
    private boolean closed;

    private OsSharedRealm(String path, File file) {
        this.path = path;
        this.file = file;
    }

    public static OsSharedRealm open(String path) {
        synchronized (FILES) {
            return new OsSharedRealm(path, FILES.computeIfAbsent(path, p -> new File()));
        }
    }

    /** Empties every file in place: tables and their columns stay, their objects go. */
    public static void clearAll() {
        synchronized (FILES) {
            for (File file : FILES.values()) {
                file.clear();
            }
        }
    }

    /** Removes the file at path; false when there was none. */
    public static boolean delete(String path) {
        synchronized (FILES) {
            return FILES.remove(path) != null;
        }
    }

    public String getPath() {
        return path;
    }

    public VersionID getVersionID() {
        synchronized (file) {
            return new VersionID(file.version);
        }
    }

    public long getSchemaVersion() {
        synchronized (file) {
            return file.schemaVersion;
        }
    }

    public void setSchemaVersion(long version) {
        synchronized (file) {
            file.schemaVersion = version;
        }
    }

    public void beginTransaction() {
        synchronized (file) {
            boolean collected = false;
            while (file.writer != null) {
                WeakReference<OsSharedRealm> held = file.writer;
                if (held.get() == null) {
                    file.rollback();
                } else if (held.get() == this || (file.writerThread == Thread.currentThread() && collected)) {
                    throw new IllegalStateException("The Realm is already in a write transaction in " + path);
                } else {
                    if (file.writerThread != Thread.currentThread()) {
                        try {
                            file.wait(1000);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new IllegalStateException("Interrupted while waiting for the write transaction of " + path, e);
                        }
                    }
                    if (file.writer == held) {
                        // still open: let an instance dropped without being closed be collected
                        System.gc();
                        collected = true;
                    }
                }
            }
            file.writer = new WeakReference<>(this);
            file.writerThread = Thread.currentThread();
            file.snapshot = new LinkedHashMap<>();
            for (Map.Entry<String, Table> entry : file.tables.entrySet()) {
                file.snapshot.put(entry.getKey(), entry.getValue().copy());
            }
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (file) {
            file.version++;
            file.endTransaction();
        }
    }

    public void cancelTransaction() {
        checkInTransaction();
        file.rollback();
    }

    public boolean isInTransaction() {
        synchronized (file) {
            return file.writer != null && file.writer.get() == this;
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public boolean hasTable(String name) {
        synchronized (file) {
            return file.tables.containsKey(name);
        }
    }

    /** The table of that name, or null. */
    public Table getTable(String name) {
        synchronized (file) {
            return file.tables.get(name);
        }
    }

    public Table createTable(String name) {
        checkInTransaction();
        synchronized (file) {
            if (file.tables.containsKey(name)) {
                throw new IllegalArgumentException("Class already exists: " + name);
            }
            Table table = new Table(file, name);
            file.tables.put(name, table);
            return table;
        }
    }

    public void removeTable(String name) {
        checkInTransaction();
        synchronized (file) {
            file.tables.remove(name);
        }
    }

    public void renameTable(String oldName, String newName) {
        checkInTransaction();
        synchronized (file) {
            Table table = file.tables.remove(oldName);
            table.rename(newName);
            file.tables.put(newName, table);
            for (Table other : file.tables.values()) {
                other.renameLinkTarget(oldName, newName);
            }
        }
    }

    public List<Table> getTables() {
        synchronized (file) {
            return new ArrayList<>(file.tables.values());
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }
}
