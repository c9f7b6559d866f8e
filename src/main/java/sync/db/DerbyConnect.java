/*
 * Sets the shared Application settings, calls Start_Server.connect, opens a connection through
 * Kanexon and prints each table name that DbTables returns, as a startup check against the
 * database.
 */
package sync.db;

import app.db.schema.DbTables;

import conf.Application;

import data.Kanexon;
import data.Start_Server;

import java.sql.Connection;
import java.util.List;

public class DerbyConnect {
    
    public void start(final String hostName, String location, String dbName){
        // The Application fields are all assigned before Start_Server.connect and Kanexon run,
        // since those calls come later in this method.
        Application.HOST = hostName;
        Application.DATA_LOCATION = location;        
        Application.DATABASE_NAME = dbName;
        // The database name is stored again as FISCAL_YEAR, so after start both fields hold the
        // same value.
        Application.FISCAL_YEAR = dbName;
        Application.DATE_FORMAT = "dd-MM-yyyy";
        
        Start_Server.connect();
        
        Connection conn = new Kanexon().db();                
        
        // A null connection only skips this message; the table listing below still runs.
        if(conn != null){
            System.out.println("Connection established with database");
        }
        
        DbTables db = new DbTables();

        List<String> lst = db.getTableList();                
        for(String tName : lst ){                
            System.out.println(tName );
        }     
        
    }
    
    
}
