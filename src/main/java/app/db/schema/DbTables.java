/*
 * Lists the names of the tables in the database reached through Kanexon, read from the JDBC
 * metadata of the shared connection.
 */
package app.db.schema;

import data.Kanexon;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbTables {
    /**
     * The names of the database's own tables; Derby's system tables are left out.
     */
    public List<String> getTableList() {
        List<String> tables = new ArrayList<>();
        // A null catalog and schema with the pattern "%" match every schema and table name, and
        // the type filter "TABLE" keeps only plain tables, so views are not listed.
        try (ResultSet rs = new Kanexon().db().getMetaData()
                .getTables(null, null, "%", new String[]{"TABLE"})) {
            while (rs.next()) {
                tables.add(rs.getString("TABLE_NAME"));
            }
        } catch (SQLException ex) {
            // Names read before the error stay in the list, so a failure can return a partial list
            // or an empty one.
            System.out.println("Error: " + ex.toString());
        }
        return tables;
    }
}
