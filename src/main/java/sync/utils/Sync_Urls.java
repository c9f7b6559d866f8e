/*
 * Holds sync server URL constants; the send URL adds a url=sync_log query.
 */
package sync.utils;

public interface Sync_Urls
{
	public static final String SYNC_SERVER = "http://sync-server.example/?";
	public static final String SEND_DATA_TO_SERVER =  SYNC_SERVER + "url=sync_log";
}
