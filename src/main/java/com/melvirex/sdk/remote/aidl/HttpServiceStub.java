/*
 * Server-side binder base for HttpService. asInterface returns the local object when the binder
 * belongs to the same process and wraps it in a proxy otherwise. onTransact unpacks the first call
 * into request, which subclasses implement.
 */
package com.melvirex.sdk.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class HttpServiceStub
  extends Binder
  implements HttpService
{
  public static HttpService asInterface(IBinder binder)
  {
    // A null binder gives a null service rather than a proxy.
    if (binder == null) {
      return null;
    }
    IInterface localIInterface = binder.queryLocalInterface("com.xiaomi.xmsf.push.service.IHttpService");
    if ((localIInterface != null) && ((localIInterface instanceof HttpService))) {
      return (HttpService)localIInterface;
    }
    return new HttpServiceProxy(binder);
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    case IBinder.FIRST_CALL_TRANSACTION: 
      data.enforceInterface("com.xiaomi.xmsf.push.service.IHttpService");
      // Reads arguments in the order the proxy wrote them, string then map, using this class's
      // loader for the map.
      String result = request(data.readString(), data.readHashMap(getClass().getClassLoader()));
      reply.writeNoException();
      reply.writeString(result);
      break;
    case IBinder.INTERFACE_TRANSACTION: 
      reply.writeString("com.xiaomi.xmsf.push.service.IHttpService");
      break;
    default: 
      // Other codes fall back to Binder's default handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
