/*
 * Reads and deletes rows of the local SYNC_LOG, OUTGOING and STATUS tables for the push loop in
 * Sync_Up. Each method builds its SQL as a string and hands it to DbObject for reads or DbUpdater
 * for deletes.
 */
package sync.db;

import app.db.query.DbObject;
import app.db.query.DbUpdater;

import sync.model.CoureerIO;
import sync.model.CoureerStatus;

public class SyncLoader {
    
    public SyncLog getUploadable(){
        // The order is ID descending, then GEN_ID descending, so the row returned is the first in
        // that order, the one with the highest ID.
        String query = "SELECT * FROM SYNC_LOG ORDER BY ID DESC, GEN_ID DESC";        
        DbObject<SyncLog> db = new DbObject(SyncLog.class);
        db.setQuery(query);
        return db.get();
    }
    
    /**
     * Deletes every log row whose TABLE_NAME is COMPANY, USER_LOGIN or PRICING, running one
     * statement per name.
     */
    public void dropUnUpdatable(){
        String company = "DELETE FROM SYNC_LOG WHERE TABLE_NAME = 'COMPANY' ";
        String userLogin = "DELETE FROM SYNC_LOG WHERE TABLE_NAME = 'USER_LOGIN' ";
        String pricing = "DELETE FROM SYNC_LOG WHERE TABLE_NAME = 'PRICING' ";
        new DbUpdater().setQuery(company).execute();
        new DbUpdater().setQuery(userLogin).execute();
        new DbUpdater().setQuery(pricing).execute();
        
    }
    
    /**
     * id is the SYNC_LOG ID of the entry itself, not its GEN_ID; the value is placed straight into
     * the SQL text.
     */
    public void deleteSync(long id){
        String del = "DELETE FROM SYNC_LOG WHERE ID = " + id;
        new DbUpdater().setQuery(del).execute();
    }
    
    /**
     * id here is a log row's GEN_ID, matched against OUTGOING.ID, which CoureerIO maps into
     * localId.
     */
    public CoureerIO getcIO(long id){
        String query = "SELECT * FROM OUTGOING WHERE ID = " + id;        
        DbObject<CoureerIO> db = new DbObject(CoureerIO.class);
        db.setQuery(query);
        return db.get();
    }
    
    public CoureerStatus getcStatus(long id){
        // Like getcIO, but loads the STATUS row whose ID equals the log entry's GEN_ID.
        String query = "SELECT * FROM STATUS WHERE ID = " + id;        
        DbObject<CoureerStatus> db = new DbObject(CoureerStatus.class);
        db.setQuery(query);
        return db.get();
    }
}
