/*
 * Reads host, location and dbname from the JSON file sync-config.dat, opens the database
 * connection with those values, then starts the upward push.
 */
package sync.ui;

import app.utils.files.FileRW;

import java.io.File;

import org.json.JSONObject;

import sync.db.DerbyConnect;
import sync.fs.conf.FSApp;
import sync.push.Sync_Up;

public class StartApp
{
	public static void main(String[] args)
	{
		File file = new File("sync-config.dat");
		FileRW f = new FileRW(file);
		String txt = f.getFileText();
		
		// A missing key makes getString throw, so startup stops before connecting.
		JSONObject j = new JSONObject(txt);
		String host = j.getString("host");
		String location = j.getString("location");
		String dbname = j.getString("dbname");
		
		FSApp.get().getApp();
		new DerbyConnect().start(host, location, dbname);
		
		Sync_Up.getInstance().startPush();
	}
}
