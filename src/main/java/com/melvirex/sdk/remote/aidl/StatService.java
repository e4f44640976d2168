/*
 * Binder interface that sends a single string to a remote service and returns nothing.
 */
package com.melvirex.sdk.remote.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface StatService
  extends IInterface
{
  public abstract void report(String paramString)
    throws RemoteException;
}
