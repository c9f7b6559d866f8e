/*
 * Calls FSApp.get().getApp() and then FirestoreClient.getFirestore(), discarding both results.
 */
package sync.fs.conf;

import com.google.firebase.cloud.FirestoreClient;

public class FireStore {
    public void ok(){
        FSApp.get().getApp();
        FirestoreClient.getFirestore();
    }
}
