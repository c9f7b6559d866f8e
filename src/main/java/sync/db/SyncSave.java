package sync.db;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import javax.swing.JTable;

public class SyncSave {
    boolean success = false;
    DbUpdater updater;
    /**
     * Returns whatever execute reports through the callback; if the callback has not run by the
     * time execute returns, the result is false.
     */
    public boolean deleteSync(long id){        
        String query = "DELETE FROM SYNC_LOG  WHERE ID = ? ";
        // Binds the id as a parameter instead of joining it into the SQL.
        updater = new DbUpdater()
                .setQuery(query)
                .bindParam(id);
        updater.execute(new OnUpdate.OnExecuteOK(){
            @Override
            public void success(boolean ok) {
                success = ok;
            }            
        });        
        return success;
    }
    
    public void LoadPendingSync(JTable table){
        
    }
    
    public int getPendingSyncCount(){
        return 0;
    }
    
}
