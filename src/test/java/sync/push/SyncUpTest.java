/*
 * Runs Sync_Up against the test database and the Firestore reached through FSApp's Firebase app,
 * and finds the pushed documents by their localId. Most tests queue SYNC_LOG rows, start the push
 * loop and wait in drain until the log is empty, then stop the loop. All tests share the one
 * Sync_Up instance, the database and ID.
 */
package sync.push;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.cloud.firestore.DocumentSnapshot;
import com.google.cloud.firestore.QueryDocumentSnapshot;
import com.google.firebase.cloud.FirestoreClient;

import conf.Application;

import data.Kanexon;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import sync.TestDb;
import sync.db.SyncSave;
import sync.fs.conf.FSApp;
import sync.fs.conf.FSCollections;

/**
 * Runs Sync_Up as StartApp starts it, against the Firestore stand-in, and reads back what the
 * stand-in holds through the Firebase SDK.
 */
class SyncUpTest {
    // The stand-in may outlive one run, so each run uses local ids of its own.
    private static final long ID = System.currentTimeMillis();

    /**
     * The database must exist, and the Firebase app must be initialised before
     * FirestoreClient.getFirestore is used in only.
     */
    @BeforeAll
    static void start() throws Exception {
        TestDb.make();
        FSApp.get().getApp();
    }

    @Test
    void pushesOutgoingAndStatusRowsAndUpdatesARowPushedAgain() throws Exception {
        // Both rows use ID as their key. log records each table with TABLE_ID 1 and GEN_ID set to
        // ID.
        TestDb.sql("INSERT INTO OUTGOING (ID, CNNO, QNTY, IS_OUT) VALUES (" + ID + ", 'CN-1', 1.5, 1)");
        TestDb.sql("INSERT INTO STATUS (ID, CN_NO, STATUS) VALUES (" + ID + ", 'CN-1', 'BOOKED')");
        log("OUTGOING");
        log("STATUS");
        push();
        DocumentSnapshot io = only(FSCollections.COUREER_IO_MASTER);
        assertEquals("CN-1", io.getString("cnNo"));
        assertEquals(1.5, io.getDouble("qnty"));
        assertEquals("Outgoing", io.getString("despatchType"));
        assertEquals("FIXED", io.getString("unit"));
        assertEquals("BOOKED", only(FSCollections.COUREER_STATUS).getString("cnStatus"));

        // The second push of the same row must change the existing document, with the same
        // document id, and not add another one; a second document would make only fail on its size
        // check.
        TestDb.sql("UPDATE OUTGOING SET CNNO = 'CN-2' WHERE ID = " + ID);
        log("OUTGOING");
        push();
        DocumentSnapshot updated = only(FSCollections.COUREER_IO_MASTER);
        assertEquals(io.getId(), updated.getId());
        assertEquals("CN-2", updated.getString("cnNo"));
    }

    @Test
    void deletesALogRowNamingAnotherTable() throws Exception {
        // The log row names a table other than OUTGOING and STATUS. drain passing shows the row
        // still left SYNC_LOG.
        log("LEDGER");
        push();
    }

    @Test
    void stopEndsTheLoop() throws Exception {
        push();
        // service is a static field of Sync_Up. awaitTermination returning true shows that stop
        // shut the executor down within five seconds.
        Field field = Sync_Up.class.getDeclaredField("service");
        field.setAccessible(true);
        assertTrue(((ScheduledExecutorService) field.get(null)).awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    void goesOnAfterTheDatabaseWasOutOfReach() throws Exception {
        // The retry delay is set to 1 through reflection, so the loop tries again soon after the
        // database is back.
        Field retry = Sync_Up.class.getDeclaredField("DELAY_RETRY");
        retry.setAccessible(true);
        retry.set(null, 1L);
        log("LEDGER");
        // With the shared connection closed and DATABASE_NAME pointing at a database that doesn't
        // exist, Kanexon's reconnect fails for about 2.5 seconds. Restoring the name lets the loop
        // reconnect and remove the LEDGER row.
        new Kanexon().db().close();
        Application.DATABASE_NAME = "missing";
        Sync_Up.getInstance().startPush();
        Thread.sleep(2500);
        Application.DATABASE_NAME = TestDb.NAME;
        drain();
    }

    private static void log(String table) throws Exception {
        TestDb.sql("INSERT INTO SYNC_LOG (TABLE_NAME, TABLE_ID, GEN_ID, OPERATION, DONE) VALUES ('"
                + table + "', 1, " + ID + ", 1, 0)");
    }

    private static void push() throws Exception {
        Sync_Up.getInstance().startPush();
        drain();
    }

    /**
     * Waits until the loop has emptied SYNC_LOG and gone to sleep, and stops it.
     */
    private static void drain() throws Exception {
        // Polls up to 200 times at 100 ms each, about 20 seconds, before asserting that the log is
        // empty.
        for (int i = 0; i < 200 && new SyncSave().getPendingSyncCount() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, new SyncSave().getPendingSyncCount());
        Thread.sleep(1500);
        Sync_Up.getInstance().stop();
    }

    private static DocumentSnapshot only(String collection) throws Exception {
        // The first get() starts the query and the second blocks until its result arrives; only
        // one document with localId ID may exist in the collection.
        List<QueryDocumentSnapshot> docs = FirestoreClient.getFirestore().collection(collection)
                .whereEqualTo("localId", ID).get().get().getDocuments();
        assertEquals(1, docs.size());
        return docs.get(0);
    }
}
