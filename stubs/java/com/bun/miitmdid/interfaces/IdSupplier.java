/** Stand-in for MSA OAID SDK (not served): the device ids. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
