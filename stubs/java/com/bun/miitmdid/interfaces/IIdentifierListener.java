/** Stand-in for MSA OAID SDK (not served): receives the device ids when the device supports them. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
