/*
 * Holds one SYNC_LOG row; the @Column on each setter names the column it takes. Fields start empty
 * or zero, so an entry whose setters never ran reads as ID 0, which Sync_Up treats as nothing to
 * send.
 */
package sync.db;

import app.db.schema.Column;

public class SyncLog {
    /**
     * TABLE_NAME picks the push path in Sync_Up: OUTGOING, STATUS, or any other name, which is
     * deleted unsent.
     */
    private String tableName = "";
    private int tableID = 0;
    /**
     * ID of the log entry itself; Sync_Up passes it to deleteSync once the push succeeds.
     */
    private long id = 0;
    /**
     * GEN_ID holds the ID of the OUTGOING or STATUS row this entry points at.
     */
    private long genId = 0;
    private int operation = 0;
    private int done = 0;

    public String getTableName() {
        return tableName;
    }
    
    public int getTableID(){
        return tableID;
    }

    public long getId() {
        return id;
    }

    public long getGenId() {
        return genId;
    }

    public int getOperation() {
        return operation;
    }

    public int getDone() {
        return done;
    }
    
    @Column(name = "TABLE_NAME")
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Column(name = "TABLE_ID")
    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    @Column(name = "ID")
    public void setId(long syncID) {
        this.id = syncID;
    }

    @Column(name = "GEN_ID")
    public void setGenId(long genId) {
        this.genId = genId;
    }

    @Column(name = "OPERATION")
    public void setOperation(int operation) {
        this.operation = operation;
    }
    
    @Column(name = "DONE")
    public void setDone(int done){
        this.done = done;
    }
    
    
}
