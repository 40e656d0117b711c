package com.ironsource.sdk.data;

/**
 * ProductInfo class containing information read from a product JSON string
 */
public class ProductInfo extends SafeJsonObject {
    /**
     * These key names must match the product JSON exactly, or the constructor skips the field.
     */
    private static String TYPE_KEY = "type";
    private static String NUM_OF_AD_UNITS_KEY = "numOfAdUnits";
    private static String FIRST_CAMPAIGN_CREDITS_KEY = "firstCampaignCredits";
    private static String TOTAL_NUMBER_CREDITS_KEY = "totalNumberCredits";
    private static String PRODUCT_TYPE_KEY = "productType";

    /**
     * Every value is kept as a String, including the counts and credits, so callers must parse
     * them themselves.
     */
    private String type;
    private String numOfAdUnits;
    private String firstCampaignCredits;
    private String totalNumberCredits;
    private boolean typeSet;
    private String productType;


    /**
     * Each field is set only when its key is present, so an absent key leaves that field null.
     */
    public ProductInfo(String json) {
        super(json);
        if (containsKey(TYPE_KEY)) {
            setType(getString(TYPE_KEY));
        }
        // typeSet follows the numOfAdUnits key, not the type key. A JSON string with type but no
        // numOfAdUnits gives isTypeSet() false.
        if (containsKey(NUM_OF_AD_UNITS_KEY)) {
            setNumOfAdUnits(getString(NUM_OF_AD_UNITS_KEY));
            setTypeSet(true);
        }else {
            setTypeSet(false);
        }
        if (containsKey(FIRST_CAMPAIGN_CREDITS_KEY)) {
            setFirstCampaignCredits(getString(FIRST_CAMPAIGN_CREDITS_KEY));
        }
        if (containsKey(TOTAL_NUMBER_CREDITS_KEY)) {
            setTotalNumberCredits(getString(TOTAL_NUMBER_CREDITS_KEY));
        }
        if (containsKey(PRODUCT_TYPE_KEY)){
        	setProductType(getString(PRODUCT_TYPE_KEY));
        }
    }

    /**
     * Sets the type from the type key
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getNumOfAdUnits() {
        return numOfAdUnits;
    }

    /**
     * Sets the number of ad units from the numOfAdUnits key
     */
    public void setNumOfAdUnits(String numOfAdUnits) {
        this.numOfAdUnits = numOfAdUnits;
    }
    
    /**
     * Sets the first campaign credits from the firstCampaignCredits key
     */
    public void setFirstCampaignCredits(String firstCampaignCredits) {
        this.firstCampaignCredits = firstCampaignCredits;
    }

    public String getTotalNumberCredits() {
        return totalNumberCredits;
    }

    public void setTotalNumberCredits(String totalNumberCredits) {
        this.totalNumberCredits = totalNumberCredits;
    }
    
    /**
     * Sets whether the numOfAdUnits key was present
     */
    private void setTypeSet(boolean typeSet) {
        this.typeSet = typeSet;
    }

    /**
     * Returns whether the numOfAdUnits key was present
     */
    public boolean isTypeSet() {
        return typeSet;
    }
    
    public void setProductType(String productType) {
        this.productType = productType;
    }
    
    public String getProductType() {
        return productType;
    }
}
