package app.db.query;

import data.Kanexon;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs one INSERT, UPDATE or DELETE with the bound values in the order they were bound.
 */
public class DbUpdater {
    private String query;
    /**
     * Values stay bound after execute, and a later bindParam appends to them.
     */
    private final List<Object> params = new ArrayList<>();

    public DbUpdater setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbUpdater bindParam(Object value) {
        params.add(value);
        return this;
    }

    public void execute() {
        run();
    }

    /**
     * Calls back before it returns, so the caller can read the result right after.
     */
    public void execute(OnUpdate.OnExecuteOK callback) {
        callback.success(run());
    }

    private boolean run() {
        try (PreparedStatement ps = new Kanexon().db().prepareStatement(query)) {
            for (int i = 0; i < params.size(); i++) {
                // JDBC parameters count from 1: params[0] binds the first ?.
                ps.setObject(i + 1, params.get(i));
            }
            ps.executeUpdate();
            // true means only that no SQLException was thrown; a statement that touches no row
            // still gives true.
            return true;
        } catch (SQLException ex) {
            System.out.println("Error: " + ex.toString());
            return false;
        }
    }
}
