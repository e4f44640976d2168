/*
 * Client-side binder proxy for HttpService. It writes the interface token, the string and the map
 * into a parcel and sends them as the first call transaction. It then reads back any remote
 * exception and the string result.
 */
package com.melvirex.sdk.remote.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

final class HttpServiceProxy
  implements HttpService
{
  private IBinder remoteBinder;
  
  HttpServiceProxy(IBinder binder)
  {
    this.remoteBinder = binder;
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.remoteBinder;
  }
  
  @Override
  public final String request(String paramString, Map paramMap)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    for (;;)
    {
      try
      {
        // This token must match the one HttpServiceStub enforces, or the remote side rejects the
        // call.
        data.writeInterfaceToken("com.xiaomi.xmsf.push.service.IHttpService");
        data.writeString(paramString);
        data.writeMap(paramMap);
        this.remoteBinder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
        // Rethrows an exception written by the remote side before the result is read.
        reply.readException();
        return reply.readString();
      }
      finally
      {
        // Both parcels are returned to the pool whether the call returns or throws.
        reply.recycle();
        data.recycle();
      }
    }
  }
}
