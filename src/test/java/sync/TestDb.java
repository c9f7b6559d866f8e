/*
 * Sets up the shared Derby database for the tests and runs plain SQL on it. make points
 * Application at a fresh directory, starts the server through Start_Server, and creates the
 * database from schema.sql with ij. sql goes through Kanexon, so it needs make to have run first.
 */
package sync;

import conf.Application;

import data.Kanexon;
import data.Start_Server;

import java.io.File;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.derby.tools.ij;

/**
 * Starts the Derby network server in the test JVM on a new database made from schema.sql, once a
 * run, and runs SQL on it through the program's own connection.
 */
public final class TestDb {
    public static final String LOCATION = "target/test-derby";
    public static final String NAME = "courier";
    private static boolean made;

    public static synchronized void make() throws Exception {
        // Several test classes call make in one JVM, and later calls return here without wiping
        // the data.
        if (made) {
            return;
        }
        // The old directory is removed first, so schema.sql always runs on a newly created
        // database.
        delete(new File(LOCATION));
        Application.HOST = "localhost";
        Application.DATA_LOCATION = LOCATION;
        Application.DATABASE_NAME = NAME;
        Start_Server.connect();
        try (Connection c = DriverManager.getConnection(
                "jdbc:derby://localhost:" + Start_Server.PORT + "/" + NAME + ";create=true")) {
            int errors = ij.runScript(c, TestDb.class.getResourceAsStream("/schema.sql"), "UTF-8",
                    OutputStream.nullOutputStream(), "UTF-8");
            // runScript returns its error count, and any error fails make with made still false.
            if (errors > 0) {
                throw new IllegalStateException("schema.sql gave " + errors + " errors");
            }
        }
        made = true;
    }

    public static void sql(String statement) throws SQLException {
        try (Statement st = new Kanexon().db().createStatement()) {
            st.executeUpdate(statement);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory; a missing
        // path gives null from listFiles and is skipped.
        file.delete();
    }
}
