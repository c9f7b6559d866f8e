/*
 * Holds one record read from the local OUTGOING table and written as a Firestore document by
 * Push_cIO. Setters with @Column take one column each; the local ID goes to localId, while id is
 * kept for the Firestore document ID. Firestore builds its field names from the public getters, so
 * getLocalId yields the localId field that Push_cIO searches on. IS_OUT is mapped by two setters,
 * so one column fills both the numeric isOut and the despatchType label.
 */
package sync.model;

import app.db.schema.Column;

import com.google.cloud.firestore.annotation.DocumentId;

public class CoureerIO {
    /**
     * Firestore fills this with the document's ID when a document is read into the class; no local
     * column maps to it.
     */
    @DocumentId String  id                  = "";
    /**
     * Local OUTGOING.ID; it is the key Push_cIO uses to decide between insert and overwrite.
     */
    long                localId             = 0;
    /**
     * LONGDATE is kept as the raw long from the column, with no conversion.
     */
    long                longDate            = 0;
    String              cnNo                = "";   
    String              orgName             = "";
    String              orgPhone            = "";
    String              orgCity             = "";
    String              destName            = "";    
    String              destAddr            = "";    
    String              destPhone           = "";    
    String              destCityCode        = "";    
    String              destCity            = "";
    String              hubCityCode         = "";    
    String              hubCity             = "";    
    String              docType             = "";    
    /**
     * These defaults stay whenever the matching setter is not called: quantity 0, unit FIXED and
     * one packet.
     */
    double              qnty                = 0.000;
    String              unit                = "FIXED";    
    int                 pktCount            = 1;
    
    /**
     * Only the value 1 means Outgoing in setDespatchType; 0 or any other value gives Incoming.
     */
    int                 isOut               = 1;     
    /**
     * Stays Incoming until setDespatchType runs.
     */
    String              despatchType        = "Incoming";
    String              ledgerName          = "";
    String              manifestNo          = "";
    
    public void setId(String id){
        this.id = id;
    }
    /**
     * The column is named ID but fills localId, leaving id free for the Firestore document ID.
     */
    @Column(name = "ID")
    public void setLocalId(long id){
        this.localId = id;
    }
    
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate){
        this.longDate = longDate;
    }
    
    @Column(name = "CNNO")
    public void setCnNo(String cnNo){
        this.cnNo = cnNo;
    }
    
    @Column(name = "ORG_NAME")
    public void setOrgName(String orgName){
        this.orgName = orgName;
    }
    
    @Column(name = "ORG_PHONE")
    public void setOrgPhone(String orgPhone){
        this.orgPhone = orgPhone;
    }
    
    @Column(name = "ORG_CITY")
    public void setOrgCity(String orgCity){
        this.orgCity = orgCity;
    }
    
    @Column(name = "DEST_NAME")
    public void setDestName(String destName){
        this.destName = destName;
    }
    
    /**
     * Here and below the column name differs from the field: DEST_ADDRESS, TYPE, MOU, PKT,
     * ORG_LEDGER_NAME and MENIFEST_NO fill destAddr, docType, unit, pktCount, ledgerName and
     * manifestNo.
     */
    @Column(name = "DEST_ADDRESS")
    public void setDestAddr(String destAddr){
        this.destAddr = destAddr;
    }
    
    @Column(name = "DEST_PHONE")
    public void setDestPhone(String destPhone){
        this.destPhone = destPhone;
    }
    
    @Column(name = "DEST_CITY_CODE")
    public void setDestCityCode(String destCityCode){
        this.destCityCode = destCityCode;
    }
    
    @Column(name = "DEST_CITY")
    public void setDestCity(String destCity){
        this.destCity = destCity;
    }
    
    @Column(name = "HUB_CITY_CODE")
    public void setHubCityCode(String hubCityCode){
        this.hubCityCode = hubCityCode;
    }
    
    @Column(name = "HUB_CITY")
    public void setHubCity(String hubCity){
        this.hubCity = hubCity;
    }
    
    @Column(name = "TYPE")
    public void setDocType(String docType){
        this.docType = docType;
    }
    
    @Column(name = "QNTY")
    public void setQnty(double qnty){
        this.qnty = qnty;
    }
    
    @Column(name = "MOU")
    public void setUnit(String unit){
        this.unit = unit;
    }
    
    @Column(name = "PKT")
    public void setPktCount(int pktCount){
        this.pktCount = pktCount;
    }
    
    @Column(name = "IS_OUT")
    public void setIsOut(int isOut){
        this.isOut = isOut;
    }
    
    /**
     * Second setter on IS_OUT that stores a label instead of the number: IS_OUT = 1 gives
     * Outgoing, IS_OUT = 0 gives Incoming.
     */
    @Column(name = "IS_OUT")
    public void setDespatchType(int isOut){
        this.despatchType = isOut == 1 ? "Outgoing" : "Incoming";
    }
    
    @Column(name = "ORG_LEDGER_NAME")
    public void setLedgerName(String ledgerName){
        this.ledgerName = ledgerName;
    }
    
    @Column(name = "MENIFEST_NO")
    public void setManifestNo(String manifestNo){
        this.manifestNo = manifestNo;
    }
    
    
    /**
     * Firestore takes field names from these getters, so renaming one renames the stored field;
     * the localId lookup in Push_cIO relies on getLocalId keeping its name.
     */
    public String getId(){
        return id;
    }
    
    public long getLocalId(){
        return this.localId ;
    }
    
    public long getLongDate(){
        return this.longDate;
    }
    
    public String getCnNo(){
        return this.cnNo ;
    }
    
    public String getOrgName(){
        return this.orgName ;
    }
    
    public String getOrgPhone(){
        return this.orgPhone ;
    }
    
    public String getOrgCity(){
        return this.orgCity ;
    }
    
    public String getDestName(){
        return this.destName ;
    }
    
    public String getDestAddr(){
        return this.destAddr ;
    }
    
    public String getDestPhone(){
        return this.destPhone ;
    }
    
    public String getDestCityCode(){
        return this.destCityCode ;
    }
    
    public String getDestCity(){
        return this.destCity ;
    }
    
    public String getHubCityCode(){
        return this.hubCityCode ;
    }
    
    public String getHubCity(){
        return this.hubCity ;
    }
    
    public String getDocType(){
        return this.docType ;
    }
    
    public double getQnty(){
        return this.qnty ;
    }
    
    public String getUnit(){
        return this.unit ;
    }
    
    public int getPktCount(){
        return this.pktCount ;
    }
    
    public int getIsOut(){
        return this.isOut ;
    }
    
    /**
     * Returns the label from setDespatchType, or Incoming if that setter never ran.
     */
    public String getDespatchType(){
        return this.despatchType ;
    }
    
    public String getLedgerName(){
        return this.ledgerName ;
    }
    
    
    public String getManifestNo(){
        return this.manifestNo ;
    }
    
}
