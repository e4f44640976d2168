/*
 * Binder interface for a remote call that sends a string and a map and returns a string reply.
 */
package com.melvirex.sdk.remote.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public abstract interface HttpService
  extends IInterface
{
  public abstract String request(String paramString, Map paramMap)
    throws RemoteException;
}
