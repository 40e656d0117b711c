/*
 * Keeps ad unit records keyed by unique ID, with one insertion-ordered map per product type.
 * createProduct builds a record and stores it through putProduct, while getProduct and getProducts
 * read records back. All three resolve the type through getProductMap, which returns a map only
 * for RewardedVideo and Interstitial and null for every other type.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;

import com.ironsource.sdk.data.AdUnitRecord;
import com.ironsource.sdk.data.SSAEnums.ProductType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ProductController;

public class ProductManager {
    /**
     * LinkedHashMap keeps records in creation order, so getProducts lists them in that order;
     * putting an existing ID replaces the record but keeps its original position.
     */
    private Map<String, AdUnitRecord>   rewardedVideoProducts = new LinkedHashMap<String, AdUnitRecord>();
    private Map<String, AdUnitRecord>   interstitialProducts  = new LinkedHashMap<String, AdUnitRecord>();

    /**
     * Types are matched by comparing enum names ignoring case, and every caller must handle the
     * null returned for unsupported types.
     */
    private Map<String, AdUnitRecord> getProductMap(ProductType productType) {
        if (productType.name().equalsIgnoreCase(ProductType.RewardedVideo.name())) {
            return rewardedVideoProducts;
        } else if (productType.name().equalsIgnoreCase(ProductType.Interstitial.name())) {
            return interstitialProducts;
        } else {
            return null;
        }
    }

    public Collection<AdUnitRecord> getProducts(ProductType productType) {
        Map<String, AdUnitRecord> products = getProductMap(productType);
        if (products != null) {
            // This is the map's live values view, not a copy, so records created later also appear
            // in it.
            return products.values();
        } else {
            // An unsupported type yields a new empty list rather than null, so callers can iterate
            // without a null check.
            return new ArrayList<>();
        }
    }

    public AdUnitRecord getProduct(ProductType productType, String uniqueID) {
        // A null or empty ID, an unsupported type and an unknown ID all give the same null result.
        if (!TextUtils.isEmpty(uniqueID)) {
            Map<String, AdUnitRecord> products = getProductMap(productType);
            if (products != null) {
                return products.get(uniqueID);
            }
        }

        return null;
    }

    private void putProduct(ProductType productType, String uniqueID, AdUnitRecord product) {
        // A null or empty ID, a null record or an unsupported type makes this a silent no-op.
        if (!TextUtils.isEmpty(uniqueID) && product != null) {
            Map<String, AdUnitRecord> products = getProductMap(productType);

            // add product to products hashmaps
            if (products != null) {
                products.put(uniqueID, product);
            }
        }
    }

    /**
     * creates a new product
     * @param productType  product type
     * @param uniqueID     product's unique identifier
     * @param config       configuration of product
     * @param controller   instance of controller
     */
    public AdUnitRecord createProduct(ProductType productType, String uniqueID, Map<String, String> config, ProductController controller) {

        // The record is built and returned even when putProduct stores nothing, for example for an
        // Interstitial-or-RewardedVideo-less type or an empty ID, so getProduct may not find the
        // record returned here.
        AdUnitRecord product = new AdUnitRecord(uniqueID, config, controller);
        putProduct(productType, uniqueID, product);

        return product;
    }
}
