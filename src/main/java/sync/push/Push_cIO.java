/*
 * Writes one CoureerIO to the COUREER_IO_MASTER collection, inserting it or overwriting it
 * according to its localId. save first queries for a document whose localId field equals the
 * record's. If none is found it adds a new document with a generated ID; otherwise it replaces the
 * first match using set. Each Firestore call blocks on its future, and interruption or execution
 * failures are printed and become a false result or an empty ID.
 */
package sync.push;

import com.google.api.core.ApiFuture;
import com.google.cloud.firestore.DocumentReference;
import com.google.cloud.firestore.Firestore;
import com.google.cloud.firestore.QuerySnapshot;
import com.google.cloud.firestore.WriteResult;
import com.google.firebase.cloud.FirestoreClient;

import java.util.concurrent.ExecutionException;

import sync.fs.conf.FSCollections;
import sync.model.CoureerIO;

public class Push_cIO{
    /**
     * Record handed in by Sync_Up; one save writes it once.
     */
    CoureerIO cour;
    
    public Push_cIO(CoureerIO c){
        cour = c;
    }
    
    public boolean save(){
        String docId = getDocId();
        // An empty ID also comes back when the lookup itself fails, so a lookup error leads to an
        // insert, not an update.
        if(docId.isEmpty()){
            return insert();
        }else{
            return update(docId);
        }
    }

    
    private boolean insert() {
        String docId = "";
        
        try {           
            System.out.println("Data will be inserted in COUREER_IO_MASTER");
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<DocumentReference> future = db.collection(FSCollections.COUREER_IO_MASTER)
                    .add(cour);
            
            // get() blocks until Firestore returns the reference holding the generated document
            // ID.
            DocumentReference docRef = future.get();
            docId = docRef.getId();
            System.out.println("Data saved in COUREER_IO_MASTER (:^:)");
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        // True only when an ID came back; any exception leaves docId empty.
        return docId.length() > 0;
    }
    
    private boolean update(String docId) {
        long success = 0;
        System.out.println("O.. I've got an old id. I may update the previous one... Let me check..");
        try {
            
            Firestore db = FirestoreClient.getFirestore();
            // set replaces the whole document at docId with the record's current fields instead of
            // merging them.
            ApiFuture<WriteResult> future = db.collection(FSCollections.COUREER_IO_MASTER).document(docId).set(cour);            
            // Any positive update time in seconds counts as success; a failure leaves success at
            // 0.
            success = future.get().getUpdateTime().getSeconds();
            
            System.out.println("I've updated the old data. CN No. is: " + cour.getCnNo());
            
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return success > 0;
    }
    
    
    private String getDocId(){
        long localId = cour.getLocalId();
        String docId = "";        
        System.out.println("Checking local id: " + localId + " / " + cour.getCnNo());
        try {
            Firestore db = FirestoreClient.getFirestore();
            // The query compares the remote localId field with the record's long value; only the
            // first matching document is used if several match.
            ApiFuture<QuerySnapshot> q = db.collection(FSCollections.COUREER_IO_MASTER)
                    .whereEqualTo("localId", localId)
                    .get();
            QuerySnapshot snapshot = q.get();
            if(!snapshot.isEmpty()){
                docId = snapshot.getDocuments().get(0).getId();
                System.out.print("(::<**>::) Local id found in : " + docId);
            }else{
                System.out.print("No Local id found in remote. (::<**>::) ");
            }
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }        
        return docId;
    }
}
