/*
 * Names of the two Firestore collections that Push_cIO and Push_cStatus write to.
 */
package sync.fs.conf;

public interface FSCollections {
    static String COUREER_IO_MASTER = "COUREER_IO_MASTER";
    static String COUREER_STATUS = "COUREER_STATUS";
}
