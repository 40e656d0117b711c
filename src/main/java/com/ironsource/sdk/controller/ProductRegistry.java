/*
 * Maps each product type to a StringPair built from a URL base and a desktop URL base, and returns
 * the stored pair by type.
 */
package com.ironsource.sdk.controller;

import com.ironsource.sdk.data.SSAEnums;
import com.ironsource.sdk.data.StringPair;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a StringPair for every product type.
 */
public class ProductRegistry {
    private Map<SSAEnums.ProductType, StringPair> productMap;

    public ProductRegistry() {
        productMap = new HashMap<SSAEnums.ProductType, StringPair>();
    }

    public StringPair addProduct(SSAEnums.ProductType product, String urlBase, String desktopUrlBase) {
        StringPair stringPair = new StringPair(urlBase, desktopUrlBase);
        // Adding the same type again replaces the earlier pair.
        productMap.put(product, stringPair);

        return stringPair;
    }

    public StringPair getProduct(SSAEnums.ProductType product) {
        // A null type yields null without touching the map, and a type that was never added also
        // yields null.
        return (null != product) ? productMap.get(product) : null;
    }
}
