package conf;

/**
 * Settings shared by the whole program; sync.db.DerbyConnect.start sets them before the database
 * server is started and connected.
 */
public class Application {
    /**
     * These are null until set. Kanexon reads HOST and DATABASE_NAME each time it opens a
     * connection.
     */
    public static String HOST;
    public static String DATA_LOCATION;
    public static String DATABASE_NAME;
    public static String FISCAL_YEAR;
    public static String DATE_FORMAT;
}
