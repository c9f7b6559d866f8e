/*
 * Holds a map, a sync ID and an ok flag; push always returns false.
 */
package sync.push;

import java.util.HashMap;

public class PushData {
    HashMap map;
    long synId = 0;
    boolean ok = false;
    
    public boolean push(){
        return false;
    }
    
    
}
