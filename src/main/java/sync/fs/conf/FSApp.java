package sync.fs.conf;

import com.google.auth.oauth2.GoogleCredentials;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.IOException;

/**
 * Holds the one FirebaseApp, signed in with the Application Default Credentials
 * (GOOGLE_APPLICATION_CREDENTIALS).
 */
public class FSApp {
    /**
     * Created when the class loads; get() always returns this one instance.
     */
    private static final FSApp INSTANCE = new FSApp();
    private FirebaseApp app;

    private FSApp() {
    }

    public static FSApp get() {
        return INSTANCE;
    }

    /**
     * Initialises the app on the first call; later calls return the same app.
     */
    public synchronized FirebaseApp getApp() {
        if (app == null) {
            try {
                app = FirebaseApp.initializeApp(FirebaseOptions.builder()
                        .setCredentials(GoogleCredentials.getApplicationDefault())
                        .build());
            } catch (IOException ex) {
                // After an IOException, app stays null; this call returns null and the next call
                // tries again.
                System.out.println("Error: " + ex.toString());
            }
        }
        return app;
    }
}
