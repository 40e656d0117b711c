/*
 * Carries the outcome of an ad load for one unit: the unit id, an error message, an int code and a
 * list of campaigns. Only the unit id and error message can be read back.
 */
package com.mintegral.msdk.out;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.List;

public class AdLoadResult {

    private String unitId;
    private String errorMessage;
    private int code;
    private List<CampaignEx> campaigns;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setCampaigns(List<CampaignEx> campaigns) {
        this.campaigns = campaigns;
    }
}
