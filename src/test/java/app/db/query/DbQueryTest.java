/*
 * Checks row loading through SyncLoader and the result that DbUpdater hands to its callback, all
 * against the shared test Derby database that TestDb makes once.
 */
package app.db.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import sync.TestDb;
import sync.db.SyncLoader;
import sync.db.SyncLog;
import sync.model.CoureerIO;

class DbQueryTest {
    @BeforeAll
    static void database() throws Exception {
        TestDb.make();
    }

    @BeforeEach
    void empty() throws Exception {
        // Both tables are emptied before each test, so ids 7 and 8 can't clash with rows left by
        // another test and SYNC_LOG has no row for noRowGivesTheDefaults.
        TestDb.sql("DELETE FROM OUTGOING");
        TestDb.sql("DELETE FROM SYNC_LOG");
    }

    @Test
    void rowFillsEverySetterOfItsColumnsAndNullKeepsTheDefault() throws Exception {
        // Only four columns are given here; the later assertions pin what the loaded object shows
        // for the columns left out.
        TestDb.sql("INSERT INTO OUTGOING (ID, CNNO, QNTY, IS_OUT) VALUES (7, 'CN-7', 2.5, 1)");
        CoureerIO c = new SyncLoader().getcIO(7);
        assertEquals(7, c.getLocalId());
        assertEquals("CN-7", c.getCnNo());
        assertEquals(2.5, c.getQnty());
        assertEquals(1, c.getIsOut());
        assertEquals("Outgoing", c.getDespatchType());
        assertEquals("FIXED", c.getUnit());
        assertEquals(1, c.getPktCount());
        assertEquals("", c.getOrgName());
    }

    @Test
    void noRowGivesTheDefaults() {
        SyncLog log = new SyncLoader().getUploadable();
        assertEquals(0, log.getId());
        assertEquals("", log.getTableName());
    }

    @Test
    void updaterTellsItsCallbackWhetherTheStatementRan() {
        AtomicReference<Boolean> ran = new AtomicReference<>();
        // The bound values fill the placeholders in order: 8L goes to ID and "CN-8" goes to CNNO.
        new DbUpdater().setQuery("INSERT INTO OUTGOING (ID, CNNO) VALUES (?, ?)")
                .bindParam(8L).bindParam("CN-8").execute(ran::set);
        assertTrue(ran.get());
        assertEquals("CN-8", new SyncLoader().getcIO(8).getCnNo());

        // A missing table makes the statement throw an SQLException, which run prints and reports
        // as false.
        new DbUpdater().setQuery("DELETE FROM NO_SUCH_TABLE").execute(ran::set);
        assertFalse(ran.get());
    }
}
