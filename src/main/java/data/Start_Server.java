package data;

import conf.Application;

import java.net.InetAddress;

import org.apache.derby.drda.NetworkServerControl;

/**
 * Makes sure a Derby network server answers on Application.HOST, port 1527; when none answers
 * yet, one is started in this process with its databases under Application.DATA_LOCATION.
 */
public class Start_Server {
    public static final int PORT = 1527;

    public static void connect() {
        try {
            NetworkServerControl server = new NetworkServerControl(
                    InetAddress.getByName(Application.HOST), PORT);
            // A server that already answers is used as it is, and DATA_LOCATION is not applied to
            // it.
            if (answers(server)) {
                return;
            }
            // Must be set before start, so that the server started here looks for its databases
            // under DATA_LOCATION.
            System.setProperty("derby.system.home", Application.DATA_LOCATION);
            server.start(null);
            // Waits at most 100 × 100 ms = 10 s for the first answer. If none comes, connect still
            // returns without an error.
            for (int i = 0; i < 100 && !answers(server); i++) {
                Thread.sleep(100);
            }
        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        }
    }

    private static boolean answers(NetworkServerControl server) {
        try {
            server.ping();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
