/*
 * Runs a background loop that moves entries from the local SYNC_LOG to Firestore one at a time.
 * Each pass checks internet access, takes the top log entry, pushes the OUTGOING or STATUS record
 * it points at and deletes the entry on success. The static executor in service is replaced at
 * every pause: stopAMinute waits DELAY_STOP seconds when offline or idle, retry waits DELAY_RETRY
 * after a failure, and a success queues the next pass at once. startPush must run first, since it
 * creates the first executor.
 */
package sync.push;

import app.http.connect.HttpCheck;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import sync.db.SyncLoader;
import sync.db.SyncLog;
import sync.model.CoureerIO;
import sync.model.CoureerStatus;

public class Sync_Up {
    private Sync_Up(){}
    
    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static Sync_Up getInstance(){
        if(syncUp == null){
            syncUp = new Sync_Up();
        }
        return syncUp;
    }
    
    private static Sync_Up syncUp;
    
    /**
     * Any exception from sendData is printed and answered with retry, so the loop is rescheduled
     * rather than ended.
     */
    static Runnable runPush = new Runnable(){
        @Override
        public void run(){
            try{
                sendData();                
            }catch(Exception ex){
                System.out.println("Error: " + ex.toString());
                retry();
            }
        }        
    };
    
    /**
     * Each call pushes the newest log row and on success queues the next run at once, so a backlog
     * is drained without waiting.
     */
    private static void sendData(){
        boolean hasNetwork = new HttpCheck().hasInternet();        
        if(!hasNetwork){
            System.out.println("No internet connection..");
            stopAMinute();
            return;
        }        
        
        SyncLoader loader = new SyncLoader();
        
        SyncLog log = loader.getUploadable();
        // ID 0 is SyncLog's default, taken here as no pending entry.
        if(log.getId() == 0){            
            System.out.println("No data to synchronize..");
            stopAMinute();
            return;
        }
        if(log.getTableName().equals("OUTGOING")){ 
            // GEN_ID is the ID of the OUTGOING row, which getcIO loads into a CoureerIO.
            CoureerIO c = loader.getcIO(log.getGenId());
            boolean success = new Push_cIO(c).save();
            
            if(success){
                // The entry is deleted only after the push succeeds, so after a failure it stays
                // and is tried again.
                loader.deleteSync(log.getId());
                // execute on the current executor runs the next pass straight after this one, with
                // no delay.
                service.execute(runPush);
            }else {
                retry();
            }
        }else if(log.getTableName().equals("STATUS")){            
            CoureerStatus s = loader.getcStatus(log.getGenId());
            boolean success = new Push_cStatus(s).save();
            if(success){
                loader.deleteSync(log.getId());
                service.execute(runPush);
            }else {
                retry();
            }
        }else{
            // Entries for any other table are removed without a push, then the loop pauses.
            loader.deleteSync(log.getId()); //Delete Bad Sync Data
            stopAMinute();            
        }
    }
    
    
    /**
     * Delays in seconds: 1 before the first pass, 58 after an idle or offline pass, 15 after a
     * failure.
     */
    private static long DELAY_INITIAL = 1;
    private static long DELAY_STOP = 58;
    private static long DELAY_RETRY = 15;
    
    /**
     * Shared by every static method; each pause shuts it down and assigns a new executor, so stop
     * acts on whichever one is current.
     */
    private static ScheduledExecutorService service;
    
    public void startPush(){
        System.out.println("Synchronization started");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_INITIAL, TimeUnit.SECONDS);
    }
    
    private static void stopAMinute(){
        // Each pause first clears the COMPANY, USER_LOGIN and PRICING entries from the log.
        new SyncLoader().dropUnUpdatable();
        System.out.println("Service shutting down...");
        // shutdown does not interrupt the pass that called it; the next pass runs on the new
        // executor after 58 seconds.
        service.shutdown();
        System.out.println("Service will start after " + DELAY_STOP + " sedonds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_STOP, TimeUnit.SECONDS);
    }
    
    public void stop(){
        System.out.println("Service shutting down forever...");
        // shutdownNow cancels the scheduled pass and interrupts one that is running.
        service.shutdownNow();
    }
    
    private static void retry(){
        System.out.println("Service shutting down due to faild.");
        // Same executor swap as stopAMinute, but after DELAY_RETRY seconds and without clearing
        // any log entries.
        service.shutdown();
        System.out.println("Service will restart after " + DELAY_RETRY + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_RETRY, TimeUnit.SECONDS);
    }
}
