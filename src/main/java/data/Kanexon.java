package data;

import conf.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The connection to Application.DATABASE_NAME on the Derby network server; one connection serves
 * all callers.
 */
public class Kanexon {
    /**
     * Static, so every new Kanexon() shares it. Once it is closed, the next db() opens a new one,
     * from the settings current then.
     */
    private static Connection conn;

    /**
     * Returns the open connection, or null after printing the error when none can be made.
     */
    public Connection db() {
        try {
            if (conn == null || conn.isClosed()) {
                conn = DriverManager.getConnection("jdbc:derby://" + Application.HOST + ":"
                        + Start_Server.PORT + "/" + Application.DATABASE_NAME);
            }
            return conn;
        } catch (SQLException ex) {
            System.out.println("Error: " + ex.toString());
            return null;
        }
    }
}
