/*
 * Package-private class that declares no fields or methods and holds no state.
 */
package com.ironsource.sdk.controller;

class EmptyHolder {
}
