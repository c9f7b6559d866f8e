/*
 * Gives direct access to SYNC_LOG for a Swing screen: deleting one entry by ID with a bound
 * parameter, filling a JTable with all pending entries and counting them. The table and count
 * methods open a Statement on the Kanexon connection and close it, with its ResultSet, through
 * try-with-resources. SQL errors are printed rather than thrown.
 */
package sync.db;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import data.Kanexon;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class SyncSave {
    /**
     * Written by the OnExecuteOK callback; deleteSync resets it to false before each run.
     */
    boolean success = false;
    DbUpdater updater;
    /**
     * Returns false unless the callback has set success to true by the time execute returns.
     */
    public boolean deleteSync(long id){        
        success = false;
        String query = "DELETE FROM SYNC_LOG  WHERE ID = ? ";
        // The ID is bound as a parameter instead of being joined into the SQL text.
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
    
    /**
     * Fills the table with the SYNC_LOG rows, newest first, one column per SYNC_LOG column.
     */
    public void LoadPendingSync(JTable table){
        String query = "SELECT * FROM SYNC_LOG ORDER BY ID DESC, GEN_ID DESC";
        try (Statement st = new Kanexon().db().createStatement();
                ResultSet rs = st.executeQuery(query)) {
            ResultSetMetaData meta = rs.getMetaData();
            // A fresh model replaces the old one, so the column names come from this query's
            // metadata and earlier rows are dropped.
            DefaultTableModel model = new DefaultTableModel();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                model.addColumn(meta.getColumnName(i));
            }
            while (rs.next()) {
                Object[] row = new Object[meta.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    // JDBC columns are numbered from 1, so array slot i reads column i + 1.
                    row[i] = rs.getObject(i + 1);
                }
                model.addRow(row);
            }
            // The model is only set once every row has been read; on an SQLException the table
            // keeps its previous model.
            table.setModel(model);
        } catch (SQLException ex) {
            System.out.println("Error: " + ex.toString());
        }
    }
    
    /**
     * The number of rows waiting in SYNC_LOG.
     */
    public int getPendingSyncCount(){
        try (Statement st = new Kanexon().db().createStatement();
                ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM SYNC_LOG")) {
            // COUNT(*) always yields exactly one row, so the first next() lands on it.
            rs.next();
            return rs.getInt(1);
        } catch (SQLException ex) {
            System.out.println("Error: " + ex.toString());
            // A failed query reports 0, the same as an empty log.
            return 0;
        }
    }
    
}
