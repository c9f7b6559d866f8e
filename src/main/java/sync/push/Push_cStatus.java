/*
 * Writes one CoureerStatus to the COUREER_STATUS collection by the same steps as Push_cIO: look up
 * a document by localId, then add a new one or overwrite the match. Every Firestore future is
 * waited on, and failures are printed and turn into false or an empty ID.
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
import sync.model.CoureerStatus;

/**
 * Holds the status record that save writes to COUREER_STATUS, insert-or-overwrite by localId.
 */
public class Push_cStatus {
    CoureerStatus stat;
    
    public Push_cStatus(CoureerStatus s){
        stat = s;
    }
    
    
    public boolean save(){
        String docId = getDocId();
        // A failed lookup also returns an empty ID, so an error there is followed by an insert.
        if(docId.isEmpty()){
            return insert();
        }else{
            return update(docId);
        }
    }
    
    
    private boolean insert() {
        String docId = "";
        
        try {           
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<DocumentReference> future = db.collection(FSCollections.COUREER_STATUS)
                    .add(stat);
            
            // Blocks until Firestore has created the document and returned its generated ID.
            DocumentReference docRef = future.get();
            docId = docRef.getId(); 
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        // Succeeds only if an ID was returned; an exception leaves docId empty and the result
        // false.
        return docId.length() > 0;
    }
    
    private boolean update(String docId) {
        long success = 0;
        try {
            
            Firestore db = FirestoreClient.getFirestore();
            // Without merge options set overwrites every field of the existing document with this
            // record.
            ApiFuture<WriteResult> future = db.collection(FSCollections.COUREER_STATUS).document(docId).set(stat);            
            // The write counts as done when its update time in seconds is positive; on failure
            // success stays 0.
            success = future.get().getUpdateTime().getSeconds();
            
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }
        return success > 0;
    }
    
    
    private String getDocId(){
        long localId = stat.getLocalId();
        String docId = "";        
        System.out.println("Checking local id: " + localId);
        try {
            Firestore db = FirestoreClient.getFirestore();
            ApiFuture<QuerySnapshot> q = db.collection(FSCollections.COUREER_STATUS)
                    .whereEqualTo("localId", localId)
                    .get();
            QuerySnapshot snapshot = q.get();
            if(!snapshot.isEmpty()){
                // With several documents sharing one localId, only the first returned is updated.
                docId = snapshot.getDocuments().get(0).getId();
                System.out.println("Local id found in : " + docId);
            }
        } catch (InterruptedException | ExecutionException ex) {
            System.out.println("Error: " + ex.toString());
        }        
        return docId;
    }
    
}
