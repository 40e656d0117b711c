/*
 * Settings parsed from one config item. Any key that is missing falls back to the same value
 * createDefault sets; for example, {"fun_magicad":8} gives magicAd 8, magicFree 1, coinNum 299 and
 * configureId 0. A null or empty object changes nothing, so every field stays zero.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class MagicConfig extends ConfigItem {
    public int magicFree;
    public int magicAd;
    public int oneMagicNum;
    public int oneMagicPrice;
    public int twoMagicNum;
    public int twoMagicPrice;
    public int coinTime;
    public int coinNum;

    public int configureId;
    private JSONObject json;

    @Override
    public JSONObject toJson() throws JSONException {
        // This returns the exact object given to fromJson, not a rebuilt one. It is null for
        // createDefault instances and for any instance that has not yet seen a non-empty object.
        return json;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (json != null) {
            if (json.length() > 0) {
                this.json = json;
                magicFree = json.optInt("fun_magicfree", 1);
                magicAd = json.optInt("fun_magicad", 5);
                oneMagicNum = json.optInt("fun_magicnum1", 1);
                oneMagicPrice = json.optInt("fun_magicprice1", 500);
                twoMagicNum = json.optInt("fun_magicnum2", 3);
                twoMagicPrice = json.optInt("fun_magicprice2", 1200);
                coinTime = json.optInt("fun_magiccointime", 5);
                coinNum = json.optInt("fun_magiccoinnum", 299);
                configureId = json.optInt("configure_id", 0);
            }
        }
    }

    @Override
    public MagicConfig asMagic() {
        return this;
    }

    @Override
    public String toString() {
        return "magicFree==" + magicFree + "---magicAd==" + magicAd + "--oneMagicNum==" + oneMagicNum + "--oneMagicPrice==" + oneMagicPrice + "--twoMagicNum==" + twoMagicNum + "--twoMagicPrice==" + twoMagicPrice + "--coinTime==" + coinTime + "--coinNum==" + coinNum + "--configureId==" + configureId;

    }

    public static MagicConfig createDefault() {
        MagicConfig magicConfig =new MagicConfig();
        magicConfig.magicFree = 1;
        magicConfig.magicAd = 5;
        magicConfig.oneMagicNum = 1;
        magicConfig.oneMagicPrice = 500;
        magicConfig.twoMagicNum = 3;
        magicConfig.twoMagicPrice = 1200;
        magicConfig.coinTime = 5;
        magicConfig.coinNum =299;
        magicConfig.configureId =0;
        return magicConfig;
    }
}
