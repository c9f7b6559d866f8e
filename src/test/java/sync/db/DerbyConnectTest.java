/*
 * Checks DerbyConnect.start by capturing what it prints: a connection message, and each of the
 * tables OUTGOING, STATUS and SYNC_LOG alone on a line.
 */
package sync.db;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import sync.TestDb;

class DerbyConnectTest {
    @Test
    void startConnectsAndListsTheTables() throws Exception {
        TestDb.make();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The finally block puts the real System.out back even if start throws.
        System.setOut(new PrintStream(printed, true));
        try {
            new DerbyConnect().start("localhost", TestDb.LOCATION, TestDb.NAME);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text.contains("Connection established with database"), text);
        for (String table : new String[]{"OUTGOING", "STATUS", "SYNC_LOG"}) {
            // The whole line must match, so a table name that appears only inside longer text
            // doesn't count.
            assertTrue(text.lines().anyMatch(table::equals), text);
        }
    }
}
