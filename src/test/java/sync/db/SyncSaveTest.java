/*
 * Checks SyncSave's pending count, its JTable listing and deleteSync on three SYNC_LOG rows, all
 * with DONE set to 0.
 */
package sync.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import sync.TestDb;

class SyncSaveTest {
    @Test
    void countsListsNewestFirstAndDeletesPendingRows() throws Exception {
        TestDb.make();
        // The log is cleared first, so the count covers exactly the three rows inserted below.
        TestDb.sql("DELETE FROM SYNC_LOG");
        for (String table : new String[]{"OUTGOING", "STATUS", "OUTGOING"}) {
            TestDb.sql("INSERT INTO SYNC_LOG (TABLE_NAME, TABLE_ID, GEN_ID, OPERATION, DONE) VALUES ('"
                    + table + "', 1, 5, 1, 0)");
        }
        SyncSave save = new SyncSave();
        assertEquals(3, save.getPendingSyncCount());

        JTable table = new JTable();
        save.LoadPendingSync(table);
        assertEquals(3, table.getRowCount());
        String[] columns = {"ID", "TABLE_NAME", "TABLE_ID", "GEN_ID", "OPERATION", "DONE"};
        for (int i = 0; i < columns.length; i++) {
            assertEquals(columns[i], table.getColumnName(i));
        }
        // The listing is expected newest first by ID. With the inserts in the order OUTGOING,
        // STATUS, OUTGOING, the middle row is STATUS, and the ID column holds Long values.
        long newest = (Long) table.getValueAt(0, 0);
        long middle = (Long) table.getValueAt(1, 0);
        assertTrue(newest > middle && middle > (Long) table.getValueAt(2, 0));
        assertEquals("STATUS", table.getValueAt(1, 1));

        // Deleting the STATUS row leaves the two OUTGOING rows: the newest stays at row 0, and the
        // oldest moves to row 1.
        assertTrue(save.deleteSync(middle));
        assertEquals(2, save.getPendingSyncCount());
        save.LoadPendingSync(table);
        assertEquals(newest, table.getValueAt(0, 0));
        assertEquals("OUTGOING", table.getValueAt(1, 1));
    }
}
