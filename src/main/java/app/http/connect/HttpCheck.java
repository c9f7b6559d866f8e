package app.http.connect;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class HttpCheck {
    private static final int TIMEOUT_MS = 5000;

    /**
     * Whether the Firestore endpoint accepts a connection: the host:port in
     * FIRESTORE_EMULATOR_HOST when that is set, else firestore.googleapis.com:443.
     */
    public boolean hasInternet() {
        String target = System.getenv("FIRESTORE_EMULATOR_HOST");
        if (target == null || target.isEmpty()) {
            target = "firestore.googleapis.com:443";
        }
        // The port is what follows the last colon: "localhost:8080" gives host localhost and port
        // 8080.
        int colon = target.lastIndexOf(':');
        try (Socket socket = new Socket()) {
            // Only a TCP connect is tried, waiting at most 5 s. An unresolvable host, a refusal or
            // a timeout all give false.
            socket.connect(new InetSocketAddress(target.substring(0, colon),
                    Integer.parseInt(target.substring(colon + 1))), TIMEOUT_MS);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }
}
