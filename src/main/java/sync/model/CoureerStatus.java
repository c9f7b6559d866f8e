/*
 * Holds one row of the local STATUS table, written to the COUREER_STATUS collection by
 * Push_cStatus. As in CoureerIO, the local ID goes to localId and id is kept for the Firestore
 * document ID, and Firestore names the stored fields after the getters.
 */
package sync.model;

import app.db.schema.Column;

import com.google.cloud.firestore.annotation.DocumentId;

public class CoureerStatus {
    /**
     * Filled by Firestore with the document's ID on read; no local column maps to it.
     */
    @DocumentId String  id              = "";
    long                localId         = 0;
    long                longDate        = 0;
    String              cnNo            = "";
    String              cnStatus        = "";
    String              particulars     = "";
    String              deliveredBy     = "";
    String              podLink         = "";
    
    public void setId(String id){
        this.id = id;
    }
    
    /**
     * Maps ID into localId; Push_cStatus looks for an existing document through the localId field
     * this class's getter produces.
     */
    @Column(name = "ID")
    public void setLocalId(long id){
        this.localId = id;
    }
    
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate){
        this.longDate = longDate;
    }
    
    /**
     * The column names here are CN_NO, STATUS, PARTICLUARS and DELIVER_BY, not the CNNO form used
     * in CoureerIO.
     */
    @Column(name = "CN_NO")
    public void setCnNo(String cnNo){
        this.cnNo = cnNo;
    }
    
    @Column(name = "STATUS")
    public void setCnStatus(String cnStatus){
        this.cnStatus = cnStatus;
    }
    
    @Column(name = "PARTICLUARS")
    public void setParticulars(String particulars){
        this.particulars = particulars;
    }
    
    @Column(name = "DELIVER_BY")
    public void setDeliveredBy(String deliveredBy){
        this.deliveredBy = deliveredBy;
    }
    
    public void setPodLink(String podLink){
        this.podLink = podLink;
    }
    
    public String getId(){
        return id;
    }
    public long getLocalId(){
        return localId ;
    }
    
    public long getLongDate(){
        return longDate;
    }
       
    public String getCnNo(){
        return cnNo;
    }
      
    public String getCnStatus(){
        return  cnStatus;
    }
    
    public String getParticulars(){
        return particulars;
    }
      
    public String getDeliveredBy(){
        return deliveredBy;
    }
     
    public String getPodLink(){
        return podLink;
    }
}
