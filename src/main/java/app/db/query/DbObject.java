package app.db.query;

import app.db.schema.Column;

import data.Kanexon;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads one object from the first row of a query through its @Column setters.
 */
public class DbObject<T> {
    private final Class<T> type;
    private String query;

    public DbObject(Class<T> type) {
        this.type = type;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Returns a new T filled from the first row; with no row, or after an error that is printed,
     * the T keeps its defaults. A NULL value leaves its field's default too.
     */
    public T get() {
        T obj;
        try {
            // T needs a no-argument constructor that reflection can call; failing that throws
            // IllegalArgumentException instead of printing, since no object can be returned.
            obj = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException(ex);
        }
        try (Statement st = new Kanexon().db().createStatement();
                ResultSet rs = st.executeQuery(query)) {
            // Only the first row is read; any further rows are ignored.
            if (rs.next()) {
                fill(obj, rs);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return obj;
    }

    private void fill(T obj, ResultSet rs) throws SQLException, ReflectiveOperationException {
        ResultSetMetaData meta = rs.getMetaData();
        Set<String> columns = new HashSet<>();
        for (int i = 1; i <= meta.getColumnCount(); i++) {
            // Labels, not names, so a column renamed with AS in the query is matched under its
            // alias. Names are compared exactly with @Column names.
            columns.add(meta.getColumnLabel(i));
        }
        // getMethods lists only public methods, inherited ones included, so a non-public @Column
        // setter is never filled.
        for (Method m : type.getMethods()) {
            Column col = m.getAnnotation(Column.class);
            if (col == null || !columns.contains(col.name())) {
                continue;
            }
            // The setter's first parameter type picks the getter: int, long and double get their
            // own, and every other type is read with getString.
            Object value = value(rs, col.name(), m.getParameterTypes()[0]);
            // wasNull speaks only of the last column read, so it has to follow value() directly.
            if (!rs.wasNull()) {
                m.invoke(obj, value);
            }
        }
    }

    private static Object value(ResultSet rs, String column, Class<?> type) throws SQLException {
        if (type == int.class) {
            return rs.getInt(column);
        }
        if (type == long.class) {
            return rs.getLong(column);
        }
        if (type == double.class) {
            return rs.getDouble(column);
        }
        return rs.getString(column);
    }
}
