/*
 * Server-side binder base for StatService. asInterface returns the local object when the binder
 * belongs to the same process and wraps it in a proxy otherwise. onTransact unpacks the first call
 * into report, which subclasses implement.
 */
package com.melvirex.sdk.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StatServiceStub
  extends Binder
  implements StatService
{
  public static StatService asInterface(IBinder binder)
  {
    // A null binder gives a null service rather than a proxy.
    if (binder == null) {
      return null;
    }
    IInterface localIInterface = binder.queryLocalInterface("com.xiaomi.xmsf.push.service.IStatService");
    if ((localIInterface != null) && ((localIInterface instanceof StatService))) {
      return (StatService)localIInterface;
    }
    return new StatServiceProxy(binder);
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    case IBinder.FIRST_CALL_TRANSACTION: 
      // Checks the caller's interface token before reading the string argument.
      data.enforceInterface("com.xiaomi.xmsf.push.service.IStatService");
      report(data.readString());
      // Writing no exception lets the proxy's readException return normally.
      reply.writeNoException();
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      reply.writeString("com.xiaomi.xmsf.push.service.IStatService");
      break;
    default: 
      // Other codes fall back to Binder's default handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
